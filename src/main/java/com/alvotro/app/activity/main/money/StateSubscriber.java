/*
 * Forwards the raw reply to handleGrantResponse.
 */
package com.alvotro.app.activity.main.money;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class StateSubscriber extends ApiSubscriber<String> {
    final NewGroupMoneyDetailActivity activity;

    StateSubscriber(NewGroupMoneyDetailActivity activity, Context context, boolean handleError) {
        super(context, handleError);
        this.activity = activity;
    }

    @Override
    public void _onNext(String state) {
        applyState(state);
    }

    public void applyState(String state) {
        // No code check is made here, and _onError is not overridden, so failures follow
        // ApiSubscriber's handling.
        activity.handleGrantResponse(state);
    }
}
