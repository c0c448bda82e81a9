/*
 * Countdown that rewrites the claims time label on every tick as zero-padded hours, minutes and
 * seconds; nothing happens when the count ends.
 */
package com.alvotro.app.activity.main.money;

import android.os.CountDownTimer;

class ClaimsCountdownTimer extends CountDownTimer {

    ClaimsCountdownTimer(NewClaimsDetalsActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Splits the remaining time with integer division: 3,725,000 ms gives 1 hour, the 125,000
        // ms left gives 2 minutes, and the last 5,000 ms gives 5 seconds.
        long hours = millisUntilFinished / 3600L / 1000L;
        long minutes = (millisUntilFinished - 3600L * hours * 1000L) / 60L / 1000L;
        long seconds = (millisUntilFinished - 3600L * hours * 1000L - 60L * minutes * 1000L) / 1000L;
        // Values below 10 get a leading zero, so the example prints 010205; an hour count of 100
        // or more prints all its digits.
        String hourText = hours < 10L ? (new StringBuilder("0")).append(hours).toString() : (new StringBuilder(String.valueOf(hours))).toString();
        String minuteText = minutes < 10L ? (new StringBuilder("0")).append(minutes).toString() : (new StringBuilder(String.valueOf(minutes))).toString();
        String secondText = seconds < 10L ? (new StringBuilder("0")).append(seconds).toString() : (new StringBuilder(String.valueOf(seconds))).toString();
        // The label is left alone once the host's activity reports it is finishing, because the
        // timer keeps ticking until it is cancelled.
        if (!activity.activity.isFinishing())
            activity.claims_tv_time.setText((new StringBuilder(String.valueOf(hourText))).append("").append(minuteText).append("").append(secondText).append("").toString());
    }

    final NewClaimsDetalsActivity activity;
}
