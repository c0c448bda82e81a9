/*
 * Pull-to-refresh handler for the home page: the library's default check decides whether the
 * content can be pulled down, and each refresh start posts NewMainDelayedRefreshTask on the frame.
 */
package com.alvotro.app.activity.main;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class NewMainRefreshHandler implements PtrHandler {
    final NewFragmentMain fragment;

    NewMainRefreshHandler(NewFragmentMain fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The zero delay defers loading to a later message-queue pass.
        frame.postDelayed(new NewMainDelayedRefreshTask(this), 0);
    }
}
