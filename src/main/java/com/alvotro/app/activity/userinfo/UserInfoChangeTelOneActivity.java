/*
 * Shows the current phone number, masked, as the first step of changing it, and hands taps on the
 * change row to ChangeTelOneClickListener. The number arrives as the "to_tel" intent extra that
 * launch() sets.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.utils.FormatUtil;

/**
 * 更换手机号第一步
 * 
 */
@ActivityConfig(bgResId = R.string.title_change_tel_one)
public class UserInfoChangeTelOneActivity extends BaseActivity {

	private TextView maskedTelText;

	private RelativeLayout changeTelLayout;
	String telNumber;

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfo_goin_modify_tel_one);
		// Runs after setContentView, since it looks up views in the inflated layout.
		applyNavigationAnnotation();
	}
	public static void launch(Context context, String telNumber) {
		Intent intent = new Intent(context, UserInfoChangeTelOneActivity.class);
		// The key must match the one read back in applyNavigationAnnotation.
		intent.putExtra("to_tel", telNumber);
		context.startActivity(intent);
	}

	public void applyNavigationAnnotation() { 
		// 接受数据
		try {
			telNumber = this.getIntent().getStringExtra("to_tel");
		} catch (Exception e) {
			e.printStackTrace();
		}
		maskedTelText = (TextView) viewFinder.findView(R.id.tv_masked_tel);
		changeTelLayout = (RelativeLayout) viewFinder.findView(R.id.rl_modify_tel);
		// With no number, the text view keeps whatever the layout gave it.
		if (!FormatUtil.isBlank(telNumber)) {
			maskedTelText.setText(FormatUtil.maskMiddle(telNumber, 3, 4));
		}
		changeTelLayout.setOnClickListener(new ChangeTelOneClickListener(this));
	}
	

}
