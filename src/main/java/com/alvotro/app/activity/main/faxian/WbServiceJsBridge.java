/*
 * Pages reach this object as serviceOnline. clickOnAndroid leaves the WebView bridge thread by
 * posting OpenServiceTask to the UI thread.
 */
package com.alvotro.app.activity.main.faxian;

import android.webkit.JavascriptInterface;

public class WbServiceJsBridge {
    final WbShowActivity activity;
    public WbServiceJsBridge(WbShowActivity productionActivity) {
        this.activity = productionActivity;
    }

    @JavascriptInterface
    public void clickOnAndroid() {
        this.activity.runOnUiThread(new OpenServiceTask(this));
    }
}
