package com.alvotro.app.activity.userinfo;

import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alvotro.app.R;
import com.alvotro.app.activity.userinfo.fragment.InvestRecordFragment2;
import com.alvotro.app.activity.userinfo.fragment.InvestRecordFragmentAlt;

/**
 * 投资记录: hosts the investment record list (borrowStatus 5; with "to_alt" true, borrowStatus 4).
 * The list page brings its own title bar.
 */
public class InvestmentRecordActivity extends BaseActivity {

	public static void start(Context context, boolean alt) {
		Intent intent = new Intent(context, InvestmentRecordActivity.class);
		intent.putExtra("to_alt", alt);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfo_investmentrecord);
		if (savedInstanceState == null) {
			Fragment fragment = getIntent().getBooleanExtra("to_alt", false)
					? InvestRecordFragmentAlt.newInstance(null) : InvestRecordFragment2.newInstance(null);
			getSupportFragmentManager().beginTransaction().add(R.id.record_content, fragment).commit();
		}
	}
}
