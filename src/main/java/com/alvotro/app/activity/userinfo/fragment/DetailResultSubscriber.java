/*
 * Casts each emitted reply to String and passes it to
 * GroupRecordToDetailActivity.handlePageResponse with the isRefresh flag fixed at construction.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class DetailResultSubscriber extends ApiSubscriber {

    final GroupRecordToDetailActivity activity;
    /**
     * Lets the activity tell a refresh reply from a load-more reply.
     */
    private final boolean isRefresh;

    DetailResultSubscriber(GroupRecordToDetailActivity activity, Context context,
                           boolean showProgress, boolean isRefresh) {
        super(context, showProgress);
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void _onNext(Object object) {
        handleResult((String) object);
    }

    public void handleResult(String result) {
        activity.handlePageResponse(result, isRefresh);
    }

}
