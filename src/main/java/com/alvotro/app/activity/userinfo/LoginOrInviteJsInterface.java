/*
 * Lets page JavaScript trigger LoginOrInviteRunnable on the detail activity's UI thread, since
 * bridge calls arrive off the main thread.
 */
package com.alvotro.app.activity.userinfo;

import android.webkit.JavascriptInterface;

public class LoginOrInviteJsInterface {
    final MainLunBoTuDetailActivity owner;

    public LoginOrInviteJsInterface(MainLunBoTuDetailActivity owner) {
        this.owner = owner;
    }

    @JavascriptInterface
    public void clickOnAndroid() {
        owner.runOnUiThread(new LoginOrInviteRunnable(this));
    }
}
