/*
 * JavaScript bridge for the banner detail page. WebView calls clickOnAndroid off the UI thread, so
 * it posts LoginCheckTask to the UI thread.
 */
package com.alvotro.app.activity.userinfo;

import android.webkit.JavascriptInterface;

public class LoginCheckBridge {
  final MainLunBoTuDetailActivity activity;

  public LoginCheckBridge(MainLunBoTuDetailActivity activity) {
    this.activity = activity;
  }

  @JavascriptInterface
  public void clickOnAndroid() {
    activity.runOnUiThread(new LoginCheckTask(this));
  }
}
