/*
 * Forwards the raw reply to openBankAccountOpen and silences errors.
 */
package com.alvotro.app.activity.main.money;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class ValueSubscriber extends ApiSubscriber<String> {
    final NewMoneyDetailActivity activity;

    ValueSubscriber(NewMoneyDetailActivity activity, Context context, boolean handleError) {
        super(context, handleError);
        this.activity = activity;
    }

    @Override
    public void _onNext(String account) {
        applyValue(account);
    }

    public void applyValue(String account) {
        activity.openBankAccountOpen(account);
    }

    /**
     * The empty override replaces ApiSubscriber's _onError, so a failed request shows nothing and
     * openBankAccountOpen is not called.
     */
    @Override
    public void _onError(Throwable e) {
        // do nothing
    }
}
