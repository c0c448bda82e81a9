/*
 * Pull-to-refresh handler for the claims screen: a pull is allowed only when the content can be
 * pulled down, and a data load starts when refresh begins.
 */
package com.alvotro.app.activity.main.money;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class ClaimsRefreshHandler extends PtrDefaultHandler {

    ClaimsRefreshHandler(NewClaimsDetalsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View view, View view1) {
        return checkContentCanBePulledDown(frame, view, view1);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Posting with zero delay runs the load on a later pass of the message queue rather than
        // inside the frame's own callback.
        frame.postDelayed(new ClaimsRefreshTask(this), 0L);
    }

    final NewClaimsDetalsActivity activity;
}
