/*
 * Passes the raw string response of a group request straight to the activity's grant handler; the
 * cast fails if the stream emits anything other than a String.
 */
package com.alvotro.app.activity.main.money;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class GroupDetailSubscriber extends ApiSubscriber {

    GroupDetailSubscriber(NewGroupMoneyDetailActivity activity, Context context, boolean flag) {
        super(context, flag);
        this.activity = activity;
    }

    @Override
    public void _onNext(Object obj) {
        applyDetail((String) obj);
    }

    public void applyDetail(String s) {
        activity.handleGrantResponse(s);
    }

    final NewGroupMoneyDetailActivity activity;
}
