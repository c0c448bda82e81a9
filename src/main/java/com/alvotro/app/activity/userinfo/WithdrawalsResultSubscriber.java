/*
 * Subscriber for a UserInfoWithrawalsActivity request: each value is cast to String and passed
 * straight to isSuCommandSuccessful. No returnCode is checked here, and errors keep
 * ApiSubscriber's inherited handling.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class WithdrawalsResultSubscriber extends ApiSubscriber {
    final UserInfoWithrawalsActivity activity;
    WithdrawalsResultSubscriber(UserInfoWithrawalsActivity activity, Context context, boolean indeterminate) {
        super(context, indeterminate);
        this.activity = activity;
    }

    @Override
    public void _onNext(Object value) {
        handleWithdrawResult((String) value);
    }

    public void handleWithdrawResult(String cr) {
        activity.isSuCommandSuccessful(cr);
    }
}
