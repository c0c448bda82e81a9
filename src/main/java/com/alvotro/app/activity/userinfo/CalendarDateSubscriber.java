/*
 * Delivers a calendar reply string to the activity together with the Date fixed at construction,
 * so each reply is paired with the month it was requested for.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.api.ApiSubscriber;

import java.util.Date;

class CalendarDateSubscriber extends ApiSubscriber {
	final NewUserInfoCalendarViewActivity activity;
	private final Date date;
	CalendarDateSubscriber(NewUserInfoCalendarViewActivity activity,Context context,boolean isloaddialog,Date date) {
		super(context, isloaddialog);
		this.activity = activity;
		this.date = date;
	}

	@Override
	public void _onNext(Object obj) {
		onCalendarDataReceived((String)obj);
	}
	
	public void onCalendarDataReceived(String json){
		// The loading dialog is closed before the data is handled, the reverse of the Blender
		// path.
		LoadingHelper.dismissLoading();
		activity.handlePaymentData(json,date);
	}

}
