/*
 * Lets page JavaScript close the invite reward activity by posting FinishJsRunnable to that
 * activity's UI thread.
 */
package com.alvotro.app.activity.userinfo;

import android.webkit.JavascriptInterface;

public class FinishJsInterface {
    final InviteRewardActivity owner;

    public FinishJsInterface(InviteRewardActivity owner) {
        this.owner = owner;
    }

    @JavascriptInterface
    public void clickOnAndroid() {
        owner.runOnUiThread(new FinishJsRunnable(this));
    }
}
