package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;

import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.api.ApiSubscriber;

class RewardListSubscriber extends ApiSubscriber {

    final UsedRewardFragment fragment;
    private final boolean refresh;

    /**
     * showLoading goes to the base subscriber; refresh is kept as the refresh mode passed back to the
     * fragment with each result.
     */
    RewardListSubscriber(UsedRewardFragment fragment, Context context, boolean showLoading, boolean refresh) {
        super(context, showLoading);
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void _onNext(Object obj) {
        handleResult((String) obj);
    }

    public void handleResult(String body) {
        // The result is handed to the fragment before the loading dialog is dismissed.
        fragment.onRewardsLoaded(body, refresh);
        LoadingHelper.dismissLoading();
    }
}
