package com.alvotro.app.activity.userinfo;

import android.webkit.JavascriptInterface;

public class FinishDetailJsInterface {
    final MainLunBoTuDetailActivity owner;

    public FinishDetailJsInterface(MainLunBoTuDetailActivity mainlunbotudetailactivity) {
        owner = mainlunbotudetailactivity;
    }

    @JavascriptInterface
    public void clickOnAndroid() {
        owner.runOnUiThread(new FinishDetailJsRunnable(this));
    }
}
