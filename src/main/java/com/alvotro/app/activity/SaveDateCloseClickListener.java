/*
 * Does the same as SaveDateClickListener: it stores today's date in time2.txt, opens
 * NewLoginActivity and closes the sign reminder dialog.
 */
package com.alvotro.app.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.alvotro.app.utils.DateUtil2;

import java.util.Date;

class SaveDateCloseClickListener implements android.view.View.OnClickListener {
    final NewMainActivity activity;

    SaveDateCloseClickListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onClick(View view) {
        // The date is formatted as yyyy-MM-dd, so two clicks on one day write the same text.
        String date = DateUtil2.formatDate(new Date(), "yyyy-MM-dd");
        activity.writeFile(date, "time2.txt");
        NewLoginActivity.start(activity.activity);
        activity.signReminderDialog.dismiss();
    }
}
