package com.alvotro.app.activity.main.money;

class ClaimsAutoRefreshTask
        implements Runnable {

    ClaimsAutoRefreshTask(NewClaimsDetalsActivity newclaimsdetalsactivity) {
        activity = newclaimsdetalsactivity;
    }

    @Override
    public void run() {
        activity.ptrFrame.autoRefresh(true);
    }

    final NewClaimsDetalsActivity activity;
}
