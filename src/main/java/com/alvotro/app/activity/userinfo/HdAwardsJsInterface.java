/*
 * Lets page JavaScript open the awards screen from the invite reward activity through
 * HdAwardsJsRunnable on the UI thread.
 */
package com.alvotro.app.activity.userinfo;

import android.webkit.JavascriptInterface;

public class HdAwardsJsInterface {
    final InviteRewardActivity owner;

    public HdAwardsJsInterface(InviteRewardActivity owner) {
        this.owner = owner;
    }

    @JavascriptInterface
    public void clickOnAndroid() {
        owner.runOnUiThread(new HdAwardsJsRunnable(this));
    }
}
