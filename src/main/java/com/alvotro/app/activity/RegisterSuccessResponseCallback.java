/*
 * Forwards each response to RegisterSuccessActivity.isSuCommandSuccessful. It overrides _onError
 * with an empty body, so this callback adds nothing of its own when a request fails.
 */
package com.alvotro.app.activity;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class RegisterSuccessResponseCallback extends ApiSubscriber<String>{
    final RegisterSuccessActivity activity;
    RegisterSuccessResponseCallback(RegisterSuccessActivity activity,Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    @Override
    public void _onError(Throwable e) {
    }

    @Override
    public void _onNext(String t) {
        activity.isSuCommandSuccessful(t);
    }

}
