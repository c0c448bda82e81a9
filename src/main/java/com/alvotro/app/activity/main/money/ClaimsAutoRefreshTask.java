/*
 * Runnable that makes the claims screen's pull-to-refresh frame start a refresh by itself when
 * run, as if the user had pulled.
 */
package com.alvotro.app.activity.main.money;

class ClaimsAutoRefreshTask
        implements Runnable {

    ClaimsAutoRefreshTask(NewClaimsDetalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.ptrFrame.autoRefresh(true);
    }

    final NewClaimsDetalsActivity activity;
}
