package com.alvotro.app.activity.userinfo;

import android.webkit.JavascriptInterface;

public class MainJsInterface {
    final MainLunBoTuDetailActivity owner;

    public MainJsInterface(MainLunBoTuDetailActivity mainlunbotudetailactivity) {
        owner = mainlunbotudetailactivity;
    }

    @JavascriptInterface
    public void clickOnAndroid() {
        owner.runOnUiThread(new MainJsRunnable(this));
    }
}
