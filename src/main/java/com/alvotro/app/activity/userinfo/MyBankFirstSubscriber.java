/*
 * Receives an API response for MyBankActivity, casts it to String and passes it to runAsSu through
 * showError. A value that is not a String throws ClassCastException.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class MyBankFirstSubscriber extends ApiSubscriber {
  final MyBankActivity activity;

  MyBankFirstSubscriber(MyBankActivity activity, Context context, boolean modeProgress) {
    super(context, modeProgress);
    this.activity = activity;
  }

  @Override public void _onNext(Object object) {
    String loginResponse = (String) object;

    showError(loginResponse);
  }

  public void showError(String error) {
    activity.runAsSu(error);
  }
}
