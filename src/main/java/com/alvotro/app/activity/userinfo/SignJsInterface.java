/*
 * Lets page JavaScript open the sign screen by posting SignJsRunnable to the detail activity's UI
 * thread.
 */
package com.alvotro.app.activity.userinfo;

import android.webkit.JavascriptInterface;

public class SignJsInterface {
    final MainLunBoTuDetailActivity owner;

    public SignJsInterface(MainLunBoTuDetailActivity owner) {
        this.owner = owner;
    }

    @JavascriptInterface
    public void clickOnAndroid() {
        owner.runOnUiThread(new SignJsRunnable(this));
    }
}
