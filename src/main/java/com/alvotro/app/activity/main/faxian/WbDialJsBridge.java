/*
 * Pages reach this object as contactPhone. Calls to clickOnAndroid arrive on a WebView background
 * thread, so it posts DialPhoneTask to the UI thread to start the dialer.
 */
package com.alvotro.app.activity.main.faxian;

import android.webkit.JavascriptInterface;

public class WbDialJsBridge {
    final WbShowActivity activity;
    public WbDialJsBridge(WbShowActivity productionActivity) {
        this.activity = productionActivity;
    }

    @JavascriptInterface
    public void clickOnAndroid() {
        this.activity.runOnUiThread(new DialPhoneTask(this));
    }
}
