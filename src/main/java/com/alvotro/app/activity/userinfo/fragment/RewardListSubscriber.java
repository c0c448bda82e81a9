package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;

import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.api.ApiSubscriber;

class RewardListSubscriber extends ApiSubscriber {

    final UsedRewardFragment fragment;
    private final boolean refresh;

    /**
     * flag goes to the base subscriber; flag1 is kept as the refresh mode passed back to the
     * fragment with each result.
     */
    RewardListSubscriber(UsedRewardFragment usedRewardFragment, Context context, boolean flag, boolean flag1) {
        super(context, flag);
        fragment = usedRewardFragment;
        refresh = flag1;
    }

    @Override
    public void _onNext(Object obj) {
        handleResult((String) obj);
    }

    public void handleResult(String s) {
        // The result is handed to the fragment before the loading dialog is dismissed.
        fragment.onRewardsLoaded(s, refresh);
        LoadingHelper.dismissLoading();
    }
}
