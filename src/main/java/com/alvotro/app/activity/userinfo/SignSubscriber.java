/*
 * Passes the sign-action reply string straight to handleSignResult. Unlike the sign-record query,
 * no returnCode check happens here.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class SignSubscriber extends ApiSubscriber{
	
	final SignActivity activity;
	SignSubscriber(SignActivity activity,Context context, boolean isloaddialog) {
		super(context, isloaddialog);
		this.activity = activity;
	}

	@Override
	public void _onNext(Object obj) {
		onSignResult((String)obj);
	}
	
	public void onSignResult(String json){
		activity.handleSignResult(json);
	}

}
