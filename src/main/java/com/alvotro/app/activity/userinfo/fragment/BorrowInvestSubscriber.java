/*
 * Hands each successful investment-record response to BorrowInvestFragment.onRecordsLoaded with
 * the isRefresh flag fixed when the request was made.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class BorrowInvestSubscriber extends ApiSubscriber{
    final BorrowInvestFragment fragment;
    private final boolean isRefresh;

    BorrowInvestSubscriber(BorrowInvestFragment fragment, Context context, boolean showLoading, boolean isRefresh) {
        super(context, showLoading);
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void _onNext(Object response) {
        // The response object must be a String; any other type throws ClassCastException here.
        onResponse((String) response);
    }

    public void onResponse(String body) {
        fragment.onRecordsLoaded(body,isRefresh);
    }
}
