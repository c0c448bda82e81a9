/*
 * Forwards the change-bank API response string unchanged to the activity's isSuCommandSuccessful;
 * no returnCode is checked here, so judging success is left to the activity.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class ChangeBankSubscriber extends ApiSubscriber {
    final ChangeBankActivity activity;

    ChangeBankSubscriber(ChangeBankActivity activity, Context ctx, boolean showErrorToast) {
        super(ctx, showErrorToast);
        this.activity = activity;
    }

    @Override
    public void _onNext(Object t) {
        handleResponse((String) t);
    }

    public void handleResponse(String jsonString) {
        activity.isSuCommandSuccessful(jsonString);
    }
}
