/*
 * Runs on the UI thread after the page's JavaScript callback. It opens CliamInvesterRecordActivity
 * from the bridge's activity, then finishes that activity.
 */
package com.alvotro.app.activity;

import com.alvotro.app.activity.userinfo.CliamInvesterRecordActivity;

class HfClaimsInvestFinishRunnable implements Runnable {

    final HfClaimsInvestJsInterface jsInterface;

    HfClaimsInvestFinishRunnable(HfClaimsInvestJsInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        CliamInvesterRecordActivity.start(jsInterface.activity);
        jsInterface.activity.finish();
    }
}
