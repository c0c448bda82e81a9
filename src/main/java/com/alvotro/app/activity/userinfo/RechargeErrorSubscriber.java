/*
 * Subscriber for a UserInfoRechargeActivity request. Each successful value is cast to String and
 * passed as it is to the activity's runAsSu, and errors stay with ApiSubscriber's inherited
 * handling.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class RechargeErrorSubscriber extends ApiSubscriber {
    final UserInfoRechargeActivity activity;
    RechargeErrorSubscriber(UserInfoRechargeActivity activity, Context context, boolean indeterminate) {
        super(context, indeterminate);
        this.activity = activity;
    }

    @Override
    public void _onNext(Object value) {
        handleRechargeError((String) value);
    }

    public void handleRechargeError(String runAs) {
        activity.runAsSu(runAs);
    }
}
