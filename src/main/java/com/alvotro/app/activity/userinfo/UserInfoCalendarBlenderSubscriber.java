/*
 * Receives the combined Blender for the calendar screen, hands the same object to onHkDataLoaded
 * and then to onSummaryLoaded, and afterwards dismisses the shared loading indicator through
 * LoadingHelper.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;
import com.alvotro.app.entity.Blender;
import com.alvotro.app.http.LoadingHelper;

class UserInfoCalendarBlenderSubscriber extends ApiSubscriber {

    final UserInfoCalendarViewActivity activity;

    UserInfoCalendarBlenderSubscriber(UserInfoCalendarViewActivity activity, Context context, boolean showLoading) {
        super(context, showLoading);
        this.activity = activity;
    }

    @Override
    public void _onNext(Object t) {
        // A value of any other type than Blender fails this cast.
        handleBlender((Blender) t);
    }

    public void handleBlender(Blender blender) {
        activity.onHkDataLoaded(blender);
        activity.onSummaryLoaded(blender);
        LoadingHelper.dismissLoading();
    }

}
