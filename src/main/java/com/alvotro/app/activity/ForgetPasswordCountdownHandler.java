/*
 * Updates the send-code countdown on ForgetPasswordOneActivity for each message with what 0, where
 * arg1 holds the seconds left.
 */
package com.alvotro.app.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ForgetPasswordCountdownHandler extends Handler {

    final ForgetPasswordOneActivity activity;
    ForgetPasswordCountdownHandler(ForgetPasswordOneActivity activity){
        this.activity = activity;
    }
    public void handleMessage(android.os.Message msg) {
        switch (msg.what) {
            case 0:
                activity.sendCodeButton.setEnabled(false);
                // Each tick keeps the button disabled and shows the seconds left, so arg1 5 shows
                // "5秒".
                activity.errorText.setText(msg.arg1 + "秒");
                // At zero or below, the countdown is cancelled, the button is restored and the
                // text is hidden.
                if (msg.arg1 <= 0) {
                    activity.cancelCountdown();
                    activity.resetSendButton();

                    activity.errorText.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }
    }
}
