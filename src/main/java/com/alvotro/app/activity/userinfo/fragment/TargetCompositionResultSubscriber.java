/*
 * Casts each emitted reply to String and passes it to
 * GroupRecordToTargetCompisitonActivity.handleResponse with isRefresh, fixed at construction, so
 * the activity can tell a refresh reply from a load-more reply.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class TargetCompositionResultSubscriber extends ApiSubscriber {

    final GroupRecordToTargetCompisitonActivity activity;
    private final boolean isRefresh;

    TargetCompositionResultSubscriber(GroupRecordToTargetCompisitonActivity activity, Context context, boolean showProgress, boolean isRefresh) {
        super(context, showProgress);
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void _onNext(Object object) {
        handleResult((String) object);
    }

    public void handleResult(String result) {
        activity.handleResponse(result, isRefresh);
    }
}
