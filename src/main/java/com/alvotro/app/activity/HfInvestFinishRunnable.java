/*
 * On the UI thread, opens InvestmentRecordActivity with a false flag from the bridge's activity
 * and then finishes that activity.
 */
package com.alvotro.app.activity;

import com.alvotro.app.activity.userinfo.InvestmentRecordActivity;

class HfInvestFinishRunnable implements Runnable {

    final HfInvestJsInterface jsInterface;

    HfInvestFinishRunnable(HfInvestJsInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        InvestmentRecordActivity.start(jsInterface.activity, false);
        jsInterface.activity.finish();
    }
}
