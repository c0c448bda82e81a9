/*
 * Pull-to-refresh handler for the mine page: the library's default pull-down check decides if a
 * refresh may start, and each start posts DelayedRefreshTask.
 */
package com.alvotro.app.activity.main;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class MineRefreshHandler implements PtrHandler {
    final MineFragment fragment;

    MineRefreshHandler(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // A zero delay still runs the load on a later message-queue pass.
        this.fragment.mPtrFrame.postDelayed(new DelayedRefreshTask(this), 0);
    }
}
