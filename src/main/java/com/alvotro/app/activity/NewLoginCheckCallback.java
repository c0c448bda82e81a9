/*
 * Handles the phone check from NewLoginActivity: it hides the loading indicator, reads returnCode,
 * and sends the phone on to the second login step or to registration.
 */
package com.alvotro.app.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.api.ApiSubscriber;

class NewLoginCheckCallback extends ApiSubscriber<String> {

    final NewLoginActivity activity;
    private final String phone;

    NewLoginCheckCallback(final NewLoginActivity activity, final Context context, final boolean isRefreshActivity, String phone) {
        super(context, isRefreshActivity);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void _onNext(String response) {
        LoadingHelper.dismissLoading();
        JSONObject jsonObj = JSON.parseObject(response);
        String returnCode = jsonObj.getString("returnCode");
        // 10002 opens NewLoginTwoActivity with the phone and the activity's loginType, and 0 opens
        // NewRegisterActivity. Any other code, null included, leaves only the indicator dismissed.
        if ("10002".equals(returnCode)) {
            NewLoginTwoActivity.launch(activity,phone,activity.loginType);
        } else if ("0".equals(returnCode)) {
            NewRegisterActivity.start(activity,phone);
        }

    }
}
