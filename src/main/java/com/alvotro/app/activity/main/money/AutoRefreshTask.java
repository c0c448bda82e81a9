/*
 * Runnable that makes the activity's pull-to-refresh frame begin a refresh from code, with no user
 * pull.
 */
package com.alvotro.app.activity.main.money;

class AutoRefreshTask implements Runnable {
    final NewGroupMoneyDetailActivity activity;

    AutoRefreshTask(NewGroupMoneyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.ptrFrame.autoRefresh(true);
    }
}
