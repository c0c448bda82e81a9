/*
 * Subscriber for LoginSignalCodeActivity's request that hides the shared loading indicator and
 * hands the raw reply to handleResponse without checking returnCode.
 */
package com.alvotro.app.activity;

import android.content.Context;

import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.api.ApiSubscriber;

class LoginSignalCodeCallback extends ApiSubscriber<String> {

    final LoginSignalCodeActivity activity;

    LoginSignalCodeCallback(final LoginSignalCodeActivity activity, final Context context, final boolean isRefreshActivity) {
        super(context, isRefreshActivity);
        this.activity = activity;
    }

    @Override
    public void _onNext(String response) {
        // The isLoading check keeps dismissLoading from running when no indicator is showing.
        if (LoadingHelper.isLoading()) {
            LoadingHelper.dismissLoading();
        }
        activity.handleResponse(response);
    }
}
