/*
 * Runs on the UI thread for NoticeJsBridge. It opens MainNoticeActivity through startWithThree
 * with true, then finishes the detail activity.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.activity.main.MainNoticeActivity;

class NoticeFinishTask implements Runnable {
  final NoticeJsBridge jsInterface;

  NoticeFinishTask(NoticeJsBridge jsInterface) {
    this.jsInterface = jsInterface;
  }

  @Override public void run() {
    MainNoticeActivity.startWithThree(jsInterface.activity.activity, true);
    jsInterface.activity.finish();
  }
}
