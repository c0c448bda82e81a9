/*
 * Lets page JavaScript open the main screen by posting MainJsRunnable to the detail activity's UI
 * thread.
 */
package com.alvotro.app.activity.userinfo;

import android.webkit.JavascriptInterface;

public class MainJsInterface {
    final MainLunBoTuDetailActivity owner;

    public MainJsInterface(MainLunBoTuDetailActivity owner) {
        this.owner = owner;
    }

    @JavascriptInterface
    public void clickOnAndroid() {
        owner.runOnUiThread(new MainJsRunnable(this));
    }
}
