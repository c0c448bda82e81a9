package com.alvotro.app.activity.userinfo;

import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alvotro.app.R;
import com.alvotro.app.activity.userinfo.fragment.PoolRecordFragment;

/**
 * 债权投资记录: hosts the user's pool (claims) investment records.
 */
@ActivityConfig(bgResId = R.string.cliam_invest_record_title)
public class CliamInvesterRecordActivity extends BaseActivity {

	public static void start(Context context) {
		context.startActivity(new Intent(context, CliamInvesterRecordActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfo_investmentrecord);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.record_content, PoolRecordFragment.newInstance(null)).commit();
		}
	}
}
