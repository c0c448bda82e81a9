/*
 * Shows each step-two countdown tick on the send-code button: message 0 disables the button, swaps
 * in the disabled drawable and writes the seconds from arg1, and once arg1 is zero or negative it
 * stops the countdown and then restores the button through resetSendButton.
 */
package com.alvotro.app.activity.userinfo;

import android.os.Handler;
import android.os.Message;

import com.alvotro.app.R;

class ChangeTelTwoHandler extends Handler {
    final UserInfoChangeTelTwoActivity activity;

    ChangeTelTwoHandler(UserInfoChangeTelTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                int secondCount = msg.arg1;
                activity.sendCodeButton.setEnabled(false);
                activity.sendCodeButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.btn_send_code_disable));
                activity.sendCodeButton.setText("剩余 " + secondCount + "秒");
                // Using <= also ends the countdown if a tick arrives below zero.
                if (msg.arg1 <= 0) {
                    activity.stopCountdown();
                    activity.resetSendButton();
                }
                break;
            default:
        }
    };

}
