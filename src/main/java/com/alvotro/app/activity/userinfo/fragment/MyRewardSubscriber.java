/*
 * Passes each reward reply body, with the refresh mode fixed when the request was made, to
 * MyRewardFragment.parseRewards.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;

import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.api.ApiSubscriber;

class MyRewardSubscriber extends ApiSubscriber {

    final MyRewardFragment fragment;
    private final boolean refresh;

    MyRewardSubscriber(MyRewardFragment fragment, Context context, boolean showLoading, boolean refresh) {
        // loadRewards always passes showLoading false here and shows the dialog itself when asked.
        super(context, showLoading);
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void _onNext(Object obj) {
        handleResult((String) obj);
    }

    public void handleResult(String body) {
        // The dialog is dismissed before parsing, so it closes even if parseRewards throws.
        LoadingHelper.dismissLoading();
        fragment.parseRewards(body, refresh);
    }
}
