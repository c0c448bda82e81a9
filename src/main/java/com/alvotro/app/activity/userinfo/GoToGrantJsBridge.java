/*
 * Exposed to page JavaScript; the call arrives on a WebView background thread, so the finishing
 * work is posted to the UI thread.
 */
package com.alvotro.app.activity.userinfo;

import android.webkit.JavascriptInterface;

/**
 * 三方授权页面的JS接口
 */
public class GoToGrantJsBridge {

    final GoToGrantAuthorizationActivity activity;

    public GoToGrantJsBridge(GoToGrantAuthorizationActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void clickOnAndroid() {
        activity.runOnUiThread(new JsFinishRunnable(this));
    }
}
