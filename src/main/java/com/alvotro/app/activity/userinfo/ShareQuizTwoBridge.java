/*
 * JavaScript bridge for the detail page. WebView calls clickOnAndroid off the UI thread, so it
 * posts ShareQuizTwoTask to the UI thread.
 */
package com.alvotro.app.activity.userinfo;

import android.webkit.JavascriptInterface;

public class ShareQuizTwoBridge {
  final MainLunBoTuDetailActivity activity;

  public ShareQuizTwoBridge(MainLunBoTuDetailActivity activity) {
    this.activity = activity;
  }

  @JavascriptInterface
  public void clickOnAndroid() {
    activity.runOnUiThread(new ShareQuizTwoTask(this));
  }
}
