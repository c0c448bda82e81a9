/*
 * Sets a gesture password by drawing the same pattern twice. A GestureView created with an empty
 * code sends each drawn pattern to LoginSzCodeGestureListener, and the reset text goes back to the
 * first draw. The EXTRA_TYPE and "from_flag" extras are read into type and fromFlag.
 */
package com.alvotro.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvotro.app.R;
import com.alvotro.app.data.SignalCodeDao;
import com.alvotro.app.signalcode.GestureView;

/**
 * 设置手势密码: 画两次相同的图案. EXTRA_TYPE "1": 从账户安全页设置, "3456": 修改.
 */
public class LoginSzCodeActivity extends BaseActivity {
	public static final String EXTRA_TYPE = "sz_type";

	@Bind(R.id.text_tip)
	TextView mTextTip;
	@Bind(R.id.gesture_container)
	FrameLayout gesture_container;

	GestureView gestureView;
	/**
	 * true while the first pattern is awaited; firstCode holds that pattern between the two draws.
	 */
	boolean isFirstInput = true;
	String firstCode;
	SignalCodeDao signalCodeDao;
	String type;
	String fromFlag;

	public static void start(Context context) {
		context.startActivity(new Intent(context, LoginSzCodeActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_sz_code);
		ButterKnife.bind(activity);
		signalCodeDao = SignalCodeDao.getInstance(this);
		type = getIntent().getStringExtra(EXTRA_TYPE);
		fromFlag = getIntent().getStringExtra("from_flag");
		gestureView = new GestureView(this, false, "", new LoginSzCodeGestureListener(this));
		gesture_container.addView(gestureView);
	}

	// 至少连接4个点
	boolean checkCodeLength(String code) {
		// Counts characters: "1234" passes, while "123" and null fail.
		return code != null && code.length() >= 4;
	}

	/** 重新设置: 回到第一次绘制 */
	@OnClick(R.id.text_reset)
	void onClicks(View view) {
		// Forgets the first pattern so the next draw counts as the first again.
		isFirstInput = true;
		firstCode = null;
		gestureView.clearGesture(0);
		mTextTip.setText(R.string.gesture_draw);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the fields that ButterKnife.bind set in onCreate.
		ButterKnife.unbind(activity);
	}
}
