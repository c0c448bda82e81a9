/*
 * Subscriber for NewAccountOverviewActivity's request that passes every reply string straight to
 * handleResponse, with no returnCode check or loading dismissal here.
 */
package com.alvotro.app.activity;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class NewAccountOverviewCallback extends ApiSubscriber<String> {

    final NewAccountOverviewActivity activity;

    NewAccountOverviewCallback(final NewAccountOverviewActivity activity, final Context context, final boolean isRefreshActivity) {
        super(context, isRefreshActivity);
        this.activity = activity;
    }

    @Override
    public void _onNext(String response) {
        activity.handleResponse(response);
    }
}
