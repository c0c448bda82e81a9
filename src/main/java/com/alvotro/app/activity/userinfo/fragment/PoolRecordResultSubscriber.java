/*
 * Casts each emitted reply to String and passes it to PoolRecordFragment.handleResponse with
 * isRefresh, taken from loadPage's show argument.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class PoolRecordResultSubscriber extends ApiSubscriber {

    final PoolRecordFragment fragment;
    /**
     * Decides whether handleResponse ends a refresh and enables load-more, or ends a load-more.
     */
    private final boolean isRefresh;

    PoolRecordResultSubscriber(PoolRecordFragment fragment, Context context, boolean showProgress,
                               boolean isRefresh) {
        super(context, showProgress);
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void _onNext(Object object) {
        handleResult((String) object);
    }

    public void handleResult(String result) {
        fragment.handleResponse(result, isRefresh);
    }
}
