/*
 * Runnable that, when run, makes the fragment's pull-to-refresh frame start a refresh on its own.
 */
package com.alvotro.app.activity.main;

class AutoRefreshTask implements Runnable {
    final MineFragment fragment;

    AutoRefreshTask(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.mPtrFrame.autoRefresh(true);
    }
}
