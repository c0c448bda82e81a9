/*
 * Binds a full Blender result to the claims screen: home, banner and info parts in that order,
 * then ends the pull-to-refresh so the header closes only after every part is applied.
 */
package com.alvotro.app.activity.main.money;

import android.content.Context;

import com.alvotro.app.entity.Blender;
import com.alvotro.app.api.ApiSubscriber;

class ClaimsDetailSubscriber
        extends ApiSubscriber {

    ClaimsDetailSubscriber(NewClaimsDetalsActivity activity, Context context, boolean flag) {
        super(context, flag);
        this.activity = activity;
    }

    @Override
    public void _onNext(Object obj) {
        bindBlender((Blender) obj);
    }

    public void bindBlender(Blender blender) {
        activity.parseTotal(blender.getHome());
        activity.runAsSu(blender.getBanner());
        activity.isSuCommandSuccessful(blender.getInfo());
        activity.ptrFrame.refreshComplete();
    }

    final NewClaimsDetalsActivity activity;
}
