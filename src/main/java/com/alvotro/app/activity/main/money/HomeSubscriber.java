/*
 * Single-reply counterpart of BlenderSubscriber: it parses the pool detail and then stops the
 * pull-to-refresh indicator.
 */
package com.alvotro.app.activity.main.money;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class HomeSubscriber extends ApiSubscriber<String> {
    final NewGroupMoneyDetailActivity activity;

    HomeSubscriber(NewGroupMoneyDetailActivity activity, Context context, boolean handleError) {
        super(context, handleError);
        this.activity = activity;
    }

    @Override
    public void _onNext(String home) {
        applyHome(home);
    }

    public void applyHome(String home) {
        activity.parsePoolBallDetail(home);
        // Runs after parsing, so the indicator stays up until the detail is on screen. User info
        // is not refreshed on this path.
        activity.ptrFrame.refreshComplete();
    }
}
