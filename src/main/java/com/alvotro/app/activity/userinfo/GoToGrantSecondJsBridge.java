/*
 * Second JavaScript entry point for the grant page; it also hops to the UI thread, here to run
 * ShareDoneRunnable.
 */
package com.alvotro.app.activity.userinfo;

import android.webkit.JavascriptInterface;

/**
 * 三方授权页面的另一个JS接口
 */
public class GoToGrantSecondJsBridge {

    final GoToGrantAuthorizationActivity activity;

    public GoToGrantSecondJsBridge(GoToGrantAuthorizationActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void clickOnAndroid() {
        activity.runOnUiThread(new ShareDoneRunnable(this));
    }
}
