/*
 * Bridge object for page JavaScript. Its clickOnAndroid call arrives off the UI thread and is
 * handed to runOnUiThread as an HfInvestFinishRunnable.
 */
package com.alvotro.app.activity;

import android.webkit.JavascriptInterface;

public class HfInvestJsInterface {

    final HfInvestActivity activity;

    public HfInvestJsInterface(HfInvestActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void clickOnAndroid() {
        activity.runOnUiThread(new HfInvestFinishRunnable(this));
    }
}
