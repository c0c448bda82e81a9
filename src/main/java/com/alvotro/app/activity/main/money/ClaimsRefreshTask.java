package com.alvotro.app.activity.main.money;

class ClaimsRefreshTask
        implements Runnable {

    ClaimsRefreshTask(ClaimsRefreshHandler claimsrefreshhandler) {
        handler = claimsrefreshhandler;
    }

    @Override
    public void run() {
        handler.activity.loadData(false);
    }

    final ClaimsRefreshHandler handler;
}
