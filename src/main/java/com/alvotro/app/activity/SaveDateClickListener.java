/*
 * Writes today's date to time2.txt through NewMainActivity, then opens NewLoginActivity and closes
 * the sign reminder dialog.
 */
package com.alvotro.app.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.alvotro.app.utils.DateUtil2;

import java.util.Date;

class SaveDateClickListener implements android.view.View.OnClickListener {
    final NewMainActivity activity;

    SaveDateClickListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onClick(View view) {
        // The pattern keeps only year, month and day, zero-padded to a fixed ten characters.
        String date = DateUtil2.formatDate(new Date(), "yyyy-MM-dd");
        activity.writeFile(date, "time2.txt");
        NewLoginActivity.start(activity.activity);
        activity.signReminderDialog.dismiss();
    }
}
