/*
 * Handles the add-bank-card API response for AddBankCardActivity: the JSON returnCode decides
 * whether the activity's web view is shown and the raw response passed on, or the web view is
 * hidden and the code reported as an error.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.api.ApiException;
import com.alvotro.app.api.ApiSubscriber;

class AddBankCardSubscriber extends ApiSubscriber {

    final AddBankCardActivity activity;

    AddBankCardSubscriber(AddBankCardActivity addBankCardActivity, Context context, boolean showErrorToast) {
        super(context, showErrorToast);
        activity = addBankCardActivity;
    }

    @Override
    public void _onNext(Object object) {
        handleResponse((String) object);
    }

    /**
     * Any returnCode other than the string "0" takes the error path through onError, with an
     * ApiException built from that code; a missing key reads as null and goes the same way.
     */
    public void handleResponse(String str) {
        String returnCode = JSON.parseObject(str).getString("returnCode");

        if (!"0".equals(returnCode)) {
            activity.showWebView(false);
            onError(new ApiException(returnCode));
        } else {
            activity.showWebView(true);
            activity.isSuCommandSuccessful(str);
        }
    }
}
