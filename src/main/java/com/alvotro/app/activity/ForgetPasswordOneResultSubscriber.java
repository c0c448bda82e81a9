/*
 * Passes each successful server reply string unchanged to the activity's isSuCommandSuccessful,
 * which does all the parsing. The ApiSubscriber base is built from the given context and
 * cancelable flag.
 */
package com.alvotro.app.activity;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class ForgetPasswordOneResultSubscriber extends ApiSubscriber<String> {

    final ForgetPasswordOneActivity activity;

    ForgetPasswordOneResultSubscriber(ForgetPasswordOneActivity activity, Context context, boolean cancelable) {
        super(context, cancelable);
        this.activity = activity;
    }

    @Override
    public void _onNext(String t) {
        activity.isSuCommandSuccessful(t);
    }
}
