/*
 * Passes the recharge-screen reply string to onRegisterRewardLoaded and then closes the loading
 * dialog. A non-String payload throws ClassCastException before either step runs.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.api.ApiSubscriber;

class RechargeSubscriber extends ApiSubscriber{
	final RechargeSuccessActivity activity;
	RechargeSubscriber(RechargeSuccessActivity activity,Context context, boolean isloaddialog) {
		super(context, isloaddialog);
		this.activity = activity;
	}

	@Override
	public void _onNext(Object obj) {
		onRechargeResult((String)obj);
	}
	
	public void onRechargeResult(String result){
		activity.onRegisterRewardLoaded(result);
		LoadingHelper.dismissLoading();
	}

}
