/*
 * Subscriber for a UserInfoWithrawalsActivity request whose values are cast to String and handed
 * as they are to the activity's runAsSu; errors use ApiSubscriber's default handling.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class WithdrawalsFailureSubscriber extends ApiSubscriber {
    final UserInfoWithrawalsActivity activity;
    WithdrawalsFailureSubscriber(UserInfoWithrawalsActivity activity, Context context, boolean indeterminate) {
        super(context, indeterminate);
        this.activity = activity;
    }

    @Override
    public void _onNext(Object value) {
        handleWithdrawFailure((String) value);
    }

    public void handleWithdrawFailure(String runAsSu) {
        activity.runAsSu(runAsSu);
    }
}
