package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;

import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.api.ApiSubscriber;

/**
 * Passes each reward response to the fragment, keeping the refresh mode chosen at request time.
 */
class MyRewardSubscriber extends ApiSubscriber {

    final MyRewardFragment fragment;
    private final boolean refresh;

    MyRewardSubscriber(MyRewardFragment myrewardfragment, Context context, boolean flag, boolean flag1) {
        super(context, flag);
        fragment = myrewardfragment;
        refresh = flag1;
    }

    @Override
    public void _onNext(Object obj) {
        handleResult((String) obj);
    }

    public void handleResult(String s) {
        // Here the dialog is dismissed before parsing, so it still closes when parseRewards
        // throws.
        LoadingHelper.dismissLoading();
        fragment.parseRewards(s, refresh);
    }
}
