/*
 * Handles the reply to the step-three request for a verification code on the new number. A blank
 * body or a blank returnCode shows the send-failed toast; otherwise "0" shows the success toast
 * and any other code the failed toast, and in both of those cases the resend countdown starts.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.R;
import com.alvotro.app.http.HttpResult;
import com.alvotro.app.http.NetworkTask;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.JsonParser;
import com.alvotro.app.utils.ToastUtil2;

import org.json.JSONException;

class ChangeTelThreeSendCodeCallback extends NetworkTask {
    final UserInfoChangeTelThreeActivity activity;

    ChangeTelThreeSendCodeCallback(UserInfoChangeTelThreeActivity activity, Context context, String compUrl, String jsonRequest, boolean showLoadingDialog) {
        super(context, compUrl, jsonRequest, showLoadingDialog);
        this.activity = activity;
    }

    @Override
    public void CorrectResult(Object object) {
        HttpResult result = (HttpResult) object;
        if (FormatUtil.isBlank(result.getBody())) {
            ToastUtil2.showToast(activity, R.drawable.ic_tip_no, R.string.send_code_failed);
        } else {
            JsonParser parser = new JsonParser(result.getBody());
            try {
                String code = parser.getString("returnCode");
                if (!FormatUtil.isBlank(code)) {
                    if ("0".equals(code)) {
                        ToastUtil2.showToast(activity, R.drawable.ic_tip_yes, R.string.send_code_success);
                    } else {
                        ToastUtil2.showToast(activity, R.drawable.ic_tip_no, R.string.send_code_failed);
                    }
                    // Because this line follows both branches, a non-blank code other than "0"
                    // still locks the button for the countdown.
                    activity.startCountdown();
                } else {
                    ToastUtil2.showToast(activity, R.drawable.ic_tip_no, R.string.send_code_failed);
                }
            } catch (JSONException e) {
                // A JSONException from getString skips the countdown and every toast, leaving only
                // a printed stack trace.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void doNOResult() {
    }
}
