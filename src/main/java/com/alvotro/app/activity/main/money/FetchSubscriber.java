/*
 * Forwards the raw reply to openBankCardBind.
 */
package com.alvotro.app.activity.main.money;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class FetchSubscriber extends ApiSubscriber<String> {
    final NewMoneyDetailActivity activity;

    FetchSubscriber(NewMoneyDetailActivity activity, Context context, boolean handleError) {
        super(context, handleError);
        this.activity = activity;
    }

    @Override
    public void _onNext(String detail) {
        applyDetail(detail);
    }

    public void applyDetail(String detail) {
        // No returnCode check is made here, so openBankCardBind receives the reply whatever its
        // code.
        activity.openBankCardBind(detail);
    }
}
