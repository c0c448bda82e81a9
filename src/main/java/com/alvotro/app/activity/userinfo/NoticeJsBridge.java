/*
 * JavaScript bridge for the detail page. WebView calls clickOnAndroid off the UI thread, so it
 * posts NoticeFinishTask to the UI thread.
 */
package com.alvotro.app.activity.userinfo;

import android.webkit.JavascriptInterface;

public class NoticeJsBridge {
  final MainLunBoTuDetailActivity activity;

  public NoticeJsBridge(MainLunBoTuDetailActivity activity) {
    this.activity = activity;
  }

  @JavascriptInterface
  public void clickOnAndroid() {
    activity.runOnUiThread(new NoticeFinishTask(this));
  }
}
