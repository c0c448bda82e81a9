package com.alvotro.app.activity.main.money;

import android.os.CountDownTimer;

class ClaimsCountdownTimer extends CountDownTimer {

    ClaimsCountdownTimer(NewClaimsDetalsActivity newclaimsdetalsactivity, long l, long l1) {
        super(l, l1);
        activity = newclaimsdetalsactivity;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long l) {
        long l1 = l / 3600L / 1000L;
        long l2 = (l - 3600L * l1 * 1000L) / 60L / 1000L;
        long l3 = (l - 3600L * l1 * 1000L - 60L * l2 * 1000L) / 1000L;
        String s = l1 < 10L ? (new StringBuilder("0")).append(l1).toString() : (new StringBuilder(String.valueOf(l1))).toString();
        String s1 = l2 < 10L ? (new StringBuilder("0")).append(l2).toString() : (new StringBuilder(String.valueOf(l2))).toString();
        String s2 = l3 < 10L ? (new StringBuilder("0")).append(l3).toString() : (new StringBuilder(String.valueOf(l3))).toString();
        if (!activity.activity.isFinishing())
            activity.claims_tv_time.setText((new StringBuilder(String.valueOf(s))).append("").append(s1).append("").append(s2).append("").toString());
    }

    final NewClaimsDetalsActivity activity;
}
