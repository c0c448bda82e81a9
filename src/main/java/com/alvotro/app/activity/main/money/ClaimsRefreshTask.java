/*
 * Runnable that reaches the claims activity through the refresh handler and asks it to load its
 * data with the flag false.
 */
package com.alvotro.app.activity.main.money;

class ClaimsRefreshTask
        implements Runnable {

    ClaimsRefreshTask(ClaimsRefreshHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.loadData(false);
    }

    final ClaimsRefreshHandler handler;
}
