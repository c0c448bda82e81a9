/*
 * Runnable posted when a home pull-to-refresh begins; it reloads the home data, passing true.
 */
package com.alvotro.app.activity.main;

class NewMainDelayedRefreshTask implements Runnable {
    final NewMainRefreshHandler handler;

    NewMainDelayedRefreshTask(NewMainRefreshHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.fragment.loadHomeData(true);
    }
}
