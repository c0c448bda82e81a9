/*
 * Receives a Blender from an API call and hands it to the calendar activity, first to handleHkDays
 * and then to handleSummary, and only afterwards closes the loading dialog.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.entity.Blender;
import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.api.ApiSubscriber;

class BlenderSubscriber extends ApiSubscriber{

	final NewUserInfoCalendarViewActivity activity;
	
	BlenderSubscriber(NewUserInfoCalendarViewActivity activity,Context context, boolean isloaddialog) {
		super(context, isloaddialog);
		this.activity = activity;
	}

	@Override
	public void _onNext(Object obj) {
		// Any other payload type throws ClassCastException.
		onBlenderReceived((Blender)obj);
	}
	
	public void onBlenderReceived(Blender blender){
		activity.handleHkDays(blender);
		activity.handleSummary(blender);
		LoadingHelper.dismissLoading();
	}

}
