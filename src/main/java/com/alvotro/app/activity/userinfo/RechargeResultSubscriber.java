/*
 * Subscriber for a UserInfoRechargeActivity request: each value is cast to String and handed
 * unchanged to isSuCommandSuccessful. No returnCode is inspected here, and errors use
 * ApiSubscriber's default handling.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class RechargeResultSubscriber extends ApiSubscriber {
    final UserInfoRechargeActivity activity;
    RechargeResultSubscriber(UserInfoRechargeActivity activity, Context context, boolean indeterminate) {
        super(context, indeterminate);
        this.activity = activity;
    }

    @Override
    public void _onNext(Object value) {
        handleRechargeResult((String) value);
    }

    public void handleRechargeResult(String cr) {
        activity.isSuCommandSuccessful(cr);
    }
}
