/*
 * Handles the reply to a request for a verification code on the first forgot-password step. Code
 * "0" shows a toast with the get-code success text. Code "10002" reads returnData.id and passes
 * it, with the stored phone and code, to the activity's checkCaptcha. Any other return code gets
 * no reaction here.
 */
package com.alvotro.app.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.R;
import com.alvotro.app.api.ApiSubscriber;
import com.alvotro.app.utils.ToastUtil2;

class ForgetPasswordOneSendCodeSubscriber extends ApiSubscriber<String> {

    final ForgetPasswordOneActivity activity;

    private final String phone;

    private final String code;

    ForgetPasswordOneSendCodeSubscriber(ForgetPasswordOneActivity activity, Context context, boolean cancelable, String phone, String code) {
        super(context, cancelable);
        this.activity = activity;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public void _onNext(String t) {
        String state = JSON.parseObject(t).getString("returnCode");
        if ("0".equals(state)) {
            ToastUtil2.showToast(activity, R.drawable.operatefailure, R.string.get_code_success);
        } else if ("10002".equals(state)) {
            // The body is parsed a second time to reach the nested returnData object.
            String captcha = JSON.parseObject(t).getJSONObject("returnData").getString("id");
            activity.checkCaptcha(phone, code, captcha);
        }
    }
}
