package com.alvotro.app.activity.userinfo;

import android.webkit.JavascriptInterface;

public class SignJsInterface {
    final MainLunBoTuDetailActivity owner;

    public SignJsInterface(MainLunBoTuDetailActivity mainlunbotudetailactivity) {
        owner = mainlunbotudetailactivity;
    }

    @JavascriptInterface
    public void clickOnAndroid() {
        owner.runOnUiThread(new SignJsRunnable(this));
    }
}
