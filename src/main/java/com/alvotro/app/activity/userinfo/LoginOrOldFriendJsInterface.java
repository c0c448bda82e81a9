package com.alvotro.app.activity.userinfo;

import android.webkit.JavascriptInterface;

public class LoginOrOldFriendJsInterface {
    final MainLunBoTuDetailActivity owner;

    public LoginOrOldFriendJsInterface(MainLunBoTuDetailActivity mainlunbotudetailactivity) {
        owner = mainlunbotudetailactivity;
    }

    @JavascriptInterface
    public void clickOnAndroid() {
        owner.runOnUiThread(new LoginOrOldFriendRunnable(this));
    }
}
