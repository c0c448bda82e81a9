/*
 * Runs on the UI thread after the page's JavaScript call. A blank userId opens NewLoginActivity
 * and any other value opens NewHdAwardsActivity. Both paths then finish the detail activity.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.activity.NewLoginActivity;
import com.alvotro.app.utils.FormatUtil;

class LoginCheckTask implements Runnable {
  final LoginCheckBridge jsInterface;

  LoginCheckTask(LoginCheckBridge jsInterface) {
    this.jsInterface = jsInterface;
  }

  @Override public void run() {
    if (FormatUtil.isBlank(jsInterface.activity.userId)) {
      NewLoginActivity.start(jsInterface.activity.activity);
      jsInterface.activity.finish();
    } else {
      NewHdAwardsActivity.start(jsInterface.activity);
      jsInterface.activity.finish();
    }
  }
}
