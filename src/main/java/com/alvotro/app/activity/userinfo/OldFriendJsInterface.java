/*
 * Lets page JavaScript open UserOldFriendPartner by posting OldFriendJsRunnable to the invite
 * reward activity's UI thread.
 */
package com.alvotro.app.activity.userinfo;

import android.webkit.JavascriptInterface;

public class OldFriendJsInterface {
    final InviteRewardActivity owner;

    public OldFriendJsInterface(InviteRewardActivity owner) {
        this.owner = owner;
    }

    @JavascriptInterface
    public void clickOnAndroid() {
        owner.runOnUiThread(new OldFriendJsRunnable(this));
    }
}
