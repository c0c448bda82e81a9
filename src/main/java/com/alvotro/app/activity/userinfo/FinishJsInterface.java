package com.alvotro.app.activity.userinfo;

import android.webkit.JavascriptInterface;

public class FinishJsInterface {
    final InviteRewardActivity owner;

    public FinishJsInterface(InviteRewardActivity inviterewardactivity) {
        owner = inviterewardactivity;
    }

    @JavascriptInterface
    public void clickOnAndroid() {
        owner.runOnUiThread(new FinishJsRunnable(this));
    }
}
