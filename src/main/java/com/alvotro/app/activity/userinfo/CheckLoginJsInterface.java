package com.alvotro.app.activity.userinfo;

import android.webkit.JavascriptInterface;

public class CheckLoginJsInterface {
    final MainLunBoTuDetailActivity owner;

    public CheckLoginJsInterface(MainLunBoTuDetailActivity mainlunbotudetailactivity) {
        owner = mainlunbotudetailactivity;
    }

    @JavascriptInterface
    public void clickOnAndroid() {
        owner.runOnUiThread(new CheckLoginJsRunnable(this));
    }
}
