/*
 * Runs one countdown tick: it lowers the activity's downtime by one and sends the new value as
 * arg1, with what 0, to the activity's handler. For example, 60 becomes 59.
 */
package com.alvotro.app.activity;

import android.os.Message;

class RegisterCountdownRunnable implements Runnable{
    final NewRegisterActivity activity;
    RegisterCountdownRunnable(NewRegisterActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.downtime -= 1;
        Message msg = new Message();
        msg.arg1 = activity.downtime;
        msg.what=0;
        activity.handler.sendMessage(msg);

    }
}
