/*
 * Passes each coupon result for UserInfoWithrawalsYhqActivity, cast to String, straight to
 * parseCoupons; failures are left to ApiSubscriber's inherited error handling.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class WithdrawalsYhqSubscriber extends ApiSubscriber {
    final UserInfoWithrawalsYhqActivity activity;
    WithdrawalsYhqSubscriber(UserInfoWithrawalsYhqActivity activity, Context context, boolean indeterminate) {
        super(context, indeterminate);
        this.activity = activity;
    }

    @Override
    public void _onNext(Object value) {
        handleYhqResult((String) value);
    }

    public void handleYhqResult(String parseCoupons) {
        activity.parseCoupons(parseCoupons);
    }
}
