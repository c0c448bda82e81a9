/*
 * Handles the reply to the step-two request for a code on the current number. Any non-blank body
 * starts the resend countdown at once, and returnCode then picks the toast: "0" shows success,
 * while any other or blank code shows failure. A blank body shows failure without starting the
 * countdown.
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

class ChangeTelTwoSendCodeCallback extends NetworkTask {
    final UserInfoChangeTelTwoActivity activity;

    ChangeTelTwoSendCodeCallback(UserInfoChangeTelTwoActivity activity, Context context, String compUrl, String jsonRequest, boolean showLoadingDialog) {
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
                // The countdown starts before returnCode is read, so it runs even when the code is
                // blank or getString throws; step three, by contrast, starts it only for a
                // non-blank code.
                activity.startCountdown();
                String code = parser.getString("returnCode");
                if (!FormatUtil.isBlank(code)) {
                    if ("0".equals(code)) {
                        ToastUtil2.showToast(activity, R.drawable.ic_tip_ok, R.string.send_code_success);
                    } else {
                        ToastUtil2.showToast(activity, R.drawable.ic_tip_no, R.string.send_code_failed);
                    }
                } else {
                    ToastUtil2.showToast(activity, R.drawable.ic_tip_no, R.string.send_code_failed);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void doNOResult() {
    }

}
