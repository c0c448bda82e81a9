/*
 * One tick of the step-two resend countdown: the activity's countdown is decremented and the new
 * value is sent in arg1, with what 0, to timerHandler, so a countdown of 5 arrives as 4.
 */
package com.alvotro.app.activity.userinfo;

import android.os.Message;

class ChangeTelTwoCountdown implements Runnable {
    final UserInfoChangeTelTwoActivity activity;

    ChangeTelTwoCountdown(UserInfoChangeTelTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdown--;
        Message message = new Message();
        message.arg1 = activity.countdown;
        message.what = 0;
        activity.timerHandler.sendMessage(message);
    }

}
