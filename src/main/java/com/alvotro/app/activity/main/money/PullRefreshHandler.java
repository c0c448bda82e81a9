/*
 * Pull-to-refresh handler for the pooled detail screen. It allows a pull only when the content is
 * at its top, then reloads through RefreshTask.
 */
package com.alvotro.app.activity.main.money;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class PullRefreshHandler extends PtrDefaultHandler {
    final NewGroupMoneyDetailActivity activity;

    PullRefreshHandler(NewGroupMoneyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        // The default check allows a pull only when the content view cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
    }

    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        // Posting with zero delay runs the reload on a later pass of the frame's message loop
        // instead of inside this callback.
        frame.postDelayed(new RefreshTask(this), 0);
    }
}
