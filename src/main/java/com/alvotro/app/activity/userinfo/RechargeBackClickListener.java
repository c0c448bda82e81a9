/*
 * Leaves the recharge success screen by starting NewMainActivity from activity.activity and then
 * finishing this activity, so the main screen is launched first.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import com.alvotro.app.activity.NewMainActivity;

class RechargeBackClickListener implements View.OnClickListener{

	final RechargeSuccessActivity activity;
	RechargeBackClickListener(RechargeSuccessActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		NewMainActivity.start(activity.activity);
		activity.finish();
	}
}
