/*
 * Renders the registration code-button countdown for each message with what 0, using arg1 as the
 * seconds left, as RegisterCountdownRunnable sends them.
 */
package com.alvotro.app.activity;

import com.alvotro.app.R;
import android.os.Handler;
import android.os.Message;

class RegisterCountdownHandler extends Handler{
    final NewRegisterActivity activity;
    RegisterCountdownHandler(NewRegisterActivity activity){
        this.activity = activity;
    }
    public void handleMessage(android.os.Message msg) {

        switch (msg.what) {
            case 0:
                activity.btn_hqyzm.setEnabled(false);
                activity.btn_hqyzm.setTextColor(activity.getResources().getColor(R.color.register_code_disabled));
                // For example, arg1 30 disables the button, greys it with register_code_disabled
                // and shows "30秒后重发".
                activity.btn_hqyzm.setText(msg.arg1 + "秒后重发");
                // At zero or below, the countdown is cancelled and the send button is reset.
                if (msg.arg1 <= 0) {
                    activity.cancelCountdown();
                    activity.resetSendButton();
                }
                break;

            default:
                break;
        }

    }
}
