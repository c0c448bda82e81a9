/*
 * Lets page JavaScript close the detail activity; clickOnAndroid posts FinishDetailJsRunnable
 * because bridge calls arrive off the UI thread.
 */
package com.alvotro.app.activity.userinfo;

import android.webkit.JavascriptInterface;

public class FinishDetailJsInterface {
    final MainLunBoTuDetailActivity owner;

    public FinishDetailJsInterface(MainLunBoTuDetailActivity owner) {
        this.owner = owner;
    }

    @JavascriptInterface
    public void clickOnAndroid() {
        owner.runOnUiThread(new FinishDetailJsRunnable(this));
    }
}
