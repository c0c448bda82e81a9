/*
 * Debounced listener from the UserInfoWithrawalsActivity view binder; rapid repeat taps are
 * filtered out, and every click that passes hands its view to the activity's shared onClicks
 * handler.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawalsAgreementClickListener extends DebouncingOnClickListener {
  final UserInfoWithrawalsActivity$$ViewBinder binder;
  private final UserInfoWithrawalsActivity target;

  WithdrawalsAgreementClickListener(UserInfoWithrawalsActivity$$ViewBinder binder,
      UserInfoWithrawalsActivity target) {
    super();
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onClicks(view);
  }
}
