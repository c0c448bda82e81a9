/*
 * Pages reach this object as backhome. Calls to clickOnAndroid arrive on a WebView background
 * thread, so it hands FinishActivityTask to the UI thread to close the activity.
 */
package com.alvotro.app.activity.main.faxian;

import android.webkit.JavascriptInterface;

public class FinishJsBridge {
    final ProductionIntruductionActivity activity;
    public FinishJsBridge(ProductionIntruductionActivity productionActivity) {
        this.activity = productionActivity;
    }

    @JavascriptInterface
    public void clickOnAndroid() {
        this.activity.runOnUiThread(new FinishActivityTask(this));
    }
}
