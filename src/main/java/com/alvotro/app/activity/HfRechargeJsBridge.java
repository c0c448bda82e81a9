/*
 * Object exposed to page JavaScript; clickOnAndroid is called off the UI thread, so it posts
 * HfRechargeCloseTask through runOnUiThread to leave the recharge screen.
 */
package com.alvotro.app.activity;

import android.webkit.JavascriptInterface;

public class HfRechargeJsBridge {
    final HfRechargeNormalActivity activity;

    public HfRechargeJsBridge(HfRechargeNormalActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void clickOnAndroid() {
        this.activity.runOnUiThread(new HfRechargeCloseTask(this));
    }
}
