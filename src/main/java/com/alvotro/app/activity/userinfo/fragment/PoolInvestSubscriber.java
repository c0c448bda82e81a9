/*
 * Carries one page response back to PoolInvestListFragment, together with whether the request that
 * produced it was a refresh.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class PoolInvestSubscriber extends ApiSubscriber {

    final PoolInvestListFragment fragment;
    private final boolean isRefresh;

    PoolInvestSubscriber(PoolInvestListFragment fragment, final Context context, boolean isShowTip, boolean refresh) {
        // isShowTip is passed on to ApiSubscriber; requestPage always passes false here.
        super(context, isShowTip);
        this.fragment = fragment;
        this.isRefresh = refresh;
    }

    @Override
    public void _onNext(Object response) {
        // The response is cast to String, so the stream built in requestPage has to deliver the
        // body as text.
        dispatchResponse((String) response);
    }

    public void dispatchResponse(String response) {
        fragment.handleResponse(response, isRefresh);
    }
}
