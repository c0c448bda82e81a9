/*
 * Closes the calendar activity's dialog when the bound view is clicked; the activity owns the
 * dialog, and this listener only dismisses it.
 */
package com.alvotro.app.activity.userinfo;

import android.annotation.SuppressLint;
import android.view.View;

class CalendarDismissClickListener implements View.OnClickListener {

    final UserInfoCalendarViewActivity activity;

    CalendarDismissClickListener(UserInfoCalendarViewActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }

}
