package com.alvotro.app.activity.userinfo;

import android.webkit.JavascriptInterface;

public class HdAwardsJsInterface {
    final InviteRewardActivity owner;

    public HdAwardsJsInterface(InviteRewardActivity inviterewardactivity) {
        owner = inviterewardactivity;
    }

    @JavascriptInterface
    public void clickOnAndroid() {
        owner.runOnUiThread(new HdAwardsJsRunnable(this));
    }
}
