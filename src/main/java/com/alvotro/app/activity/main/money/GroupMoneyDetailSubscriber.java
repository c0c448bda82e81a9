/*
 * Passes a successful string response to the activity's bank-open page method; the empty _onError
 * override replaces the base error handling, so a failed request shows nothing.
 */
package com.alvotro.app.activity.main.money;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class GroupMoneyDetailSubscriber extends ApiSubscriber {

    GroupMoneyDetailSubscriber(NewGroupMoneyDetailActivity activity, Context context, boolean flag) {
        super(context, flag);
        this.activity = activity;
    }

    @Override
    public void _onError(Throwable throwable) {
    }

    @Override
    public void _onNext(Object obj) {
        applyResult((String) obj);
    }

    public void applyResult(String s) {
        activity.openBankOpenPage(s);
    }

    final NewGroupMoneyDetailActivity activity;
}
