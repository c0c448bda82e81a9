package com.alvotro.app.activity.userinfo;

import android.webkit.JavascriptInterface;

public class OldFriendJsInterface {
    final InviteRewardActivity owner;

    public OldFriendJsInterface(InviteRewardActivity inviterewardactivity) {
        owner = inviterewardactivity;
    }

    @JavascriptInterface
    public void clickOnAndroid() {
        owner.runOnUiThread(new OldFriendJsRunnable(this));
    }
}
