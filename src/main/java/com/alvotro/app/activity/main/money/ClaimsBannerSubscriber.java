/*
 * Handles a successful claims API result by casting it to a Blender and pushing its home and
 * banner parts into the activity.
 */
package com.alvotro.app.activity.main.money;

import android.content.Context;

import com.alvotro.app.entity.Blender;
import com.alvotro.app.api.ApiSubscriber;

class ClaimsBannerSubscriber
        extends ApiSubscriber {

    ClaimsBannerSubscriber(NewClaimsDetalsActivity activity, Context context, boolean flag) {
        super(context, flag);
        this.activity = activity;
    }

    @Override
    public void _onNext(Object obj) {
        bindHomeBanner((Blender) obj);
    }

    /**
     * Home data is bound before banner data, then the pull-to-refresh header is closed; the info
     * part is never read here.
     */
    public void bindHomeBanner(Blender blender) {
        activity.parseTotal(blender.getHome());
        activity.runAsSu(blender.getBanner());
        activity.ptrFrame.refreshComplete();
    }

    final NewClaimsDetalsActivity activity;
}
