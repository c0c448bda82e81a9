/*
 * Checks a sign-record reply before the activity sees it. The returnCode is read with fastjson,
 * and only "0" reaches handleSignRecord with the refresh flag given at construction.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.api.ApiException;
import com.alvotro.app.api.ApiSubscriber;

class SignQuerySubscriber extends ApiSubscriber{

	final SignActivity activity;
	private final boolean refresh;
	SignQuerySubscriber(SignActivity activity,Context context, boolean isloaddialog,boolean refresh) {
		super(context, isloaddialog);
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void _onNext(Object obj) {
		onSignQueryResult((String)obj);
	}
	
	public void onSignQueryResult(String json){
		String returnCode = JSON.parseObject(json).getString("returnCode");
		// Any other code, including a missing one, goes to onError as an ApiException carrying
		// that code.
		if(!"0".equals(returnCode)){
			onError(new ApiException(returnCode));
		}else{
			activity.handleSignRecord(json,refresh);
		}
	}
}
