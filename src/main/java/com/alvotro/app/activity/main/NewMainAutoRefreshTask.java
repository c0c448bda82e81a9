/*
 * Runnable that makes the home fragment's pull-to-refresh frame start a refresh by itself.
 */
package com.alvotro.app.activity.main;

class NewMainAutoRefreshTask implements Runnable {
    final NewFragmentMain fragment;

    NewMainAutoRefreshTask(NewFragmentMain fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.ptr.autoRefresh(true);
    }
}
