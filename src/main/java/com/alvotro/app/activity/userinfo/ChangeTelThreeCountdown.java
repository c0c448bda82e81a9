/*
 * One tick of the step-three resend countdown: it decrements the activity's shared countdown and
 * posts the new value as arg1, with what 0, to tokenHandler, which updates the button.
 */
package com.alvotro.app.activity.userinfo;

import android.os.Message;

class ChangeTelThreeCountdown implements Runnable {

    final UserInfoChangeTelThreeActivity activity;

    ChangeTelThreeCountdown(UserInfoChangeTelThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Decrementing before posting means a countdown of 3 is posted as 2.
        activity.countdown--;
        Message message = new Message();
        message.arg1 = activity.countdown;
        message.what = 0;
        activity.tokenHandler.sendMessage(message);
    }

}
