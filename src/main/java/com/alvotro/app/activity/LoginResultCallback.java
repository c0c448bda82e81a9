/*
 * Forwards a successful response to NewLoginTwoActivity.onLoginSuccess together with the value
 * fixed when the callback was built.
 */
package com.alvotro.app.activity;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class LoginResultCallback extends ApiSubscriber<String>{
    /**
     * This is captured once per request and handed back unchanged with the response.
     */
    private final String value;
    final NewLoginTwoActivity activity;
    LoginResultCallback(NewLoginTwoActivity activity0,Context context, boolean showDialog, String value) {
        super(context, showDialog);
        activity = activity0;
        this.value = value;
    }

    @Override
    public void _onNext(String t) {
        activity.onLoginSuccess(t, value);
    }
}
