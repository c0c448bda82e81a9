/*
 * Calls LoadingHelper.dismissLoading, then passes the reward response to
 * UnusedRewardFragment.onRewardsLoaded with the isRefresh flag fixed at request time.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;

import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.api.ApiSubscriber;

class UnusedRewardSubscriber extends ApiSubscriber{
    final UnusedRewardFragment fragment;
    private final boolean isRefresh;

    UnusedRewardSubscriber(UnusedRewardFragment fragment, Context context, boolean showLoading, boolean isRefresh) {
        super(context, showLoading);
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void _onNext(Object response) {
        onResponse((String) response);
    }

    public void onResponse(String body) {
        // Dismissed on every response, load-more included, where loadRewards called no
        // showLoading.
        LoadingHelper.dismissLoading();
        fragment.onRewardsLoaded(body,isRefresh);
    }
}
