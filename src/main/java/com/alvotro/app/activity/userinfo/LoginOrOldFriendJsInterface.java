/*
 * Lets page JavaScript trigger LoginOrOldFriendRunnable on the detail activity's UI thread, since
 * bridge calls arrive off the main thread.
 */
package com.alvotro.app.activity.userinfo;

import android.webkit.JavascriptInterface;

public class LoginOrOldFriendJsInterface {
    final MainLunBoTuDetailActivity owner;

    public LoginOrOldFriendJsInterface(MainLunBoTuDetailActivity owner) {
        this.owner = owner;
    }

    @JavascriptInterface
    public void clickOnAndroid() {
        owner.runOnUiThread(new LoginOrOldFriendRunnable(this));
    }
}
