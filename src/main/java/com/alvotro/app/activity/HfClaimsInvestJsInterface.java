/*
 * Object exposed to page JavaScript. clickOnAndroid is called off the UI thread, so it posts
 * HfClaimsInvestFinishRunnable to the activity's UI thread.
 */
package com.alvotro.app.activity;

import android.webkit.JavascriptInterface;

public class HfClaimsInvestJsInterface {

    final HfClaimsInvestActivity activity;

    public HfClaimsInvestJsInterface(HfClaimsInvestActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void clickOnAndroid() {
        activity.runOnUiThread(new HfClaimsInvestFinishRunnable(this));
    }

}
