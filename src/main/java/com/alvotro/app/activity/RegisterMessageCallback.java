/*
 * Passes the raw response string straight to NewRegisterActivity.runAsSu; no return code is
 * checked in this callback.
 */
package com.alvotro.app.activity;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class RegisterMessageCallback extends ApiSubscriber<String>{
    final NewRegisterActivity activity;
    RegisterMessageCallback(NewRegisterActivity activity,Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    @Override
    public void _onNext(String t) {
        activity.runAsSu(t);
    }
}
