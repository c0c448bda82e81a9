/*
 * JavaScript bridge for the detail page. WebView calls clickOnAndroid off the UI thread, so it
 * posts ShareQuizTask to the UI thread.
 */
package com.alvotro.app.activity.userinfo;

import android.webkit.JavascriptInterface;

public class ShareQuizBridge {
  final MainLunBoTuDetailActivity activity;

  public ShareQuizBridge(MainLunBoTuDetailActivity activity) {
    this.activity = activity;
  }

  @JavascriptInterface
  public void clickOnAndroid() {
    activity.runOnUiThread(new ShareQuizTask(this));
  }
}
