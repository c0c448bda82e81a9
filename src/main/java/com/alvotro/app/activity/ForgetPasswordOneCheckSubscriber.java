/*
 * Handles the server reply to the verification check on the first forgot-password step. It parses
 * the JSON body and reads "returnCode". On "0" it opens the second step with the same phone number
 * and closes this screen. Any other code, or a blank or missing one, shows the
 * verification-failure toast and leaves the user where they are.
 */
package com.alvotro.app.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.R;
import com.alvotro.app.api.ApiSubscriber;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ToastUtil2;

class ForgetPasswordOneCheckSubscriber extends ApiSubscriber<String> {

    final ForgetPasswordOneActivity activity;

    /**
     * Phone number handed on to the second step when the check passes.
     */
    private final String phone;

    ForgetPasswordOneCheckSubscriber(ForgetPasswordOneActivity activity, Context context, boolean cancelable, String phone) {
        super(context, cancelable);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void _onNext(String t) {
        String state = JSON
                .parseObject(t)
                .getString("returnCode");
        if (!FormatUtil.isBlank(state)) {
            if ("0".equals(state)) {
                ForgetPasswordTwoActivity.start(activity, phone);
                // Finishing after the start keeps the first step off the back stack, so Back from
                // step two does not land here again.
                activity.finish();
            } else {
                ToastUtil2.showToast(activity, R.drawable.operatefailure, R.string.activity_forgetpassword_one_verification_failure);
            }
        } else {
            ToastUtil2.showToast(activity, R.drawable.operatefailure, R.string.activity_forgetpassword_one_verification_failure);
        }
    }
}
