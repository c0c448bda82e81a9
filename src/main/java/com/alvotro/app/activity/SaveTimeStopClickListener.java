/*
 * Records today's date as yyyy-MM-dd in time.txt, a different file from the one the sign reminder
 * listeners use, then stops the loading animation and dismisses the general dialog.
 */
package com.alvotro.app.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.alvotro.app.utils.DateUtil2;

import java.util.Date;

class SaveTimeStopClickListener implements android.view.View.OnClickListener {
    final NewMainActivity activity;

    SaveTimeStopClickListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onClick(View view) {
        String date2 = DateUtil2.formatDate(new Date(), "yyyy-MM-dd");
        activity.writeFile(date2, "time.txt");
        activity.loadingAnimation.stop();
        activity.dialog.dismiss();
    }
}
