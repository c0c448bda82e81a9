/*
 * Passes the raw reply straight to openBankAccountPage.
 */
package com.alvotro.app.activity.main.money;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class DetailSubscriber extends ApiSubscriber<String> {
    final NewGroupMoneyDetailActivity activity;

    DetailSubscriber(NewGroupMoneyDetailActivity activity, Context context, boolean handleError) {
        super(context, handleError);
        this.activity = activity;
    }

    @Override
    public void _onNext(String record) {
        applyRecord(record);
    }

    public void applyRecord(String record) {
        // No returnCode check happens here, unlike RecordSubscriber, so openBankAccountPage
        // receives failure replies as well.
        activity.openBankAccountPage(record);
    }
}
