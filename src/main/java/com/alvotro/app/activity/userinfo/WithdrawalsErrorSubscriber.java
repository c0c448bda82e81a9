/*
 * Subscriber for a UserInfoWithrawalsActivity request: each successful value is cast to String and
 * passed unchanged to onWithdrawResult. Error handling stays with ApiSubscriber's inherited
 * behaviour.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class WithdrawalsErrorSubscriber extends ApiSubscriber {
    final UserInfoWithrawalsActivity activity;
    WithdrawalsErrorSubscriber(UserInfoWithrawalsActivity activity, Context context, boolean indeterminate) {
        super(context, indeterminate);
        this.activity = activity;
    }

    @Override
    public void _onNext(Object value) {
        handleWithdrawError((String) value);
    }

    public void handleWithdrawError(String onWithdrawResult) {
        activity.onWithdrawResult(onWithdrawResult);
    }
}
