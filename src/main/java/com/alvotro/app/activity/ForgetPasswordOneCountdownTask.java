/*
 * Each run lowers the activity's countdown field by one and sends the new value to the activity's
 * timerHandler in arg1 of a message whose what is 0; for example, 60 becomes 59 and arg1 carries
 * 59.
 */
package com.alvotro.app.activity;

import android.os.Message;

class ForgetPasswordOneCountdownTask implements Runnable {

    final ForgetPasswordOneActivity activity;

    ForgetPasswordOneCountdownTask(ForgetPasswordOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdown -= 1;
        Message message = new Message();
        message.arg1 = activity.countdown;
        message.what = 0;
        activity.timerHandler.sendMessage(message);
    }
}
