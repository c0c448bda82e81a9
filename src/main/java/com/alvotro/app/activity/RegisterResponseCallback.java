/*
 * Forwards the raw response string to NewRegisterActivity.isSuCommandSuccessful without checking
 * its return code, leaving all interpretation of the reply to the activity.
 */
package com.alvotro.app.activity;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class RegisterResponseCallback extends ApiSubscriber<String>{
    final NewRegisterActivity activity;
    RegisterResponseCallback(NewRegisterActivity activity,Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    @Override
    public void _onNext(String t) {
        activity.isSuCommandSuccessful(t);
    }
}
