/*
 * Closes the calendar activity's dialog on click. It reads activity.dialog at click time, so the
 * field must be set before the click.
 */
package com.alvotro.app.activity.userinfo;

import android.annotation.SuppressLint;
import android.view.View;

class CalendarDismissListener implements View.OnClickListener{

	final NewUserInfoCalendarViewActivity activity;
	CalendarDismissListener(NewUserInfoCalendarViewActivity activity){
		this.activity = activity;
	}
	@SuppressLint("SimpleDateFormat")
	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}
}
