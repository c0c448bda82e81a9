package com.alvotro.app.activity.main;

import android.view.View;

import com.alvotro.app.widget.ljReresh.PtrDefaultHandler;
import com.alvotro.app.widget.ljReresh.PtrFrameLayout;
import com.alvotro.app.widget.ljReresh.PtrHandler;

/**
 * Pull-to-refresh handler for the mine fragment.
 */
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
        // A zero delay posts the reload to the message queue instead of running it inside the
        // refresh callback.
        this.fragment.mPtrFrame.postDelayed(new DelayedRefreshTask(this), 0);
    }
}
