/*
 * Hands the records reply string to handleResponse with the refresh flag fixed at construction, so
 * the activity gets the same flag that the request was made with.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class LjzcSubscriber extends ApiSubscriber{

	final NewUserInfoLjzcActivity activity;
	private final boolean refresh;
	LjzcSubscriber(NewUserInfoLjzcActivity activity,Context context, boolean isloaddialog,boolean refresh) {
		super(context, isloaddialog);
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void _onNext(Object obj) {
		onLjzcResult((String)obj);
	}
	
	public void onLjzcResult(String results){
		activity.handleResponse(results,refresh);
	}
}
