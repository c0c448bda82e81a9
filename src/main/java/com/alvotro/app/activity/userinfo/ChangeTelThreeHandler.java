/*
 * Draws each step-three countdown tick on the send-code button: for message 0 it disables the
 * button, swaps in the disabled drawable and shows the seconds from arg1, and at zero or below it
 * stops the countdown and restores the button.
 */
package com.alvotro.app.activity.userinfo;

import android.os.Handler;
import android.os.Message;

import com.alvotro.app.R;

//更换手机号之三
 class ChangeTelThreeHandler extends Handler {

    final UserInfoChangeTelThreeActivity activity;

    ChangeTelThreeHandler(UserInfoChangeTelThreeActivity activity) {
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
                // The "剩余 0秒" text is set first and then replaced only by whatever resetSendButton
                // does; stopCountdown runs before that reset.
                if (msg.arg1 <= 0) {
                    activity.stopCountdown();
                    activity.resetSendButton();
                }
                break;
            default:
        }
    }
    ;

}
