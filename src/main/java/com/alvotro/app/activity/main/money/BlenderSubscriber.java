/*
 * Handles a combined Blender reply. Its home part becomes the pool detail and its banner part
 * becomes the user info, and then the pull-to-refresh indicator is stopped.
 */
package com.alvotro.app.activity.main.money;

import android.content.Context;

import com.alvotro.app.entity.Blender;
import com.alvotro.app.api.ApiSubscriber;
import com.alvotro.app.utils.LogUtils;

class BlenderSubscriber extends ApiSubscriber<Blender> {
    final NewGroupMoneyDetailActivity activity;

    BlenderSubscriber(NewGroupMoneyDetailActivity activity, Context context, boolean handleError) {
        super(context, handleError);
        this.activity = activity;
    }

    @Override
    public void _onNext(Blender blender) {
        applyBlender(blender);
    }

    public void applyBlender(Blender blender) {
        activity.parsePoolBallDetail(blender.getHome());
        LogUtils.log("lllaaaaa", blender.getHome());
        activity.parseUserInfo(blender.getBanner());
        // This call comes last, so the refresh indicator stops only after both parts have been
        // applied to the screen.
        activity.ptrFrame.refreshComplete();
    }
}
