/*
 * Forwards each successful transfer-record response to TransferRecordFragment.onRecordsLoaded
 * along with the isRefresh flag chosen when the request was built.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

/**
 * desc: 投资转让记录订阅者
 */
class TransferRecordSubscriber extends ApiSubscriber{
    final TransferRecordFragment fragment;
    private final boolean isRefresh;

    TransferRecordSubscriber(TransferRecordFragment fragment, Context context, boolean showLoading, boolean isRefresh) {
        super(context, showLoading);
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void _onNext(Object response) {
        // Casts the response to String, so a non-String result throws ClassCastException before
        // the fragment is reached.
        onResponse((String) response);
    }

    public void onResponse(String body) {
        fragment.onRecordsLoaded(body,isRefresh);
    }
}
