/*
 * Exposes clickOnAndroid to page JavaScript, which hands a CheckLoginJsRunnable to the detail
 * activity's UI thread.
 */
package com.alvotro.app.activity.userinfo;

import android.webkit.JavascriptInterface;

public class CheckLoginJsInterface {
    final MainLunBoTuDetailActivity owner;

    public CheckLoginJsInterface(MainLunBoTuDetailActivity owner) {
        this.owner = owner;
    }

    @JavascriptInterface
    public void clickOnAndroid() {
        // Bridge calls arrive off the main thread, so the work is posted with runOnUiThread before
        // it touches any activity.
        owner.runOnUiThread(new CheckLoginJsRunnable(this));
    }
}
