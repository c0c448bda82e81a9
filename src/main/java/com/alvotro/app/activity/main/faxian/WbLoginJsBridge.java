/*
 * Pages in WbShowActivity reach this object as backhome. Bridge calls arrive on a WebView
 * background thread, so clickOnAndroid posts WbLoginTask to the UI thread.
 */
package com.alvotro.app.activity.main.faxian;

import android.webkit.JavascriptInterface;

public class WbLoginJsBridge {
    final WbShowActivity activity;
    public WbLoginJsBridge(WbShowActivity productionActivity) {
        this.activity = productionActivity;
    }

    @JavascriptInterface
    public void clickOnAndroid() {
        this.activity.runOnUiThread(new WbLoginTask(this));
    }
}
