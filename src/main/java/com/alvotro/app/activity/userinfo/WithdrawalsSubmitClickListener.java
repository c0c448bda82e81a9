/*
 * Debounced click listener made by the UserInfoWithrawalsActivity view binder; it drops rapid
 * repeat taps and forwards each accepted click's view to the activity's onClicks handler.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawalsSubmitClickListener extends DebouncingOnClickListener {
  final UserInfoWithrawalsActivity$$ViewBinder binder;
  private final UserInfoWithrawalsActivity target;

  WithdrawalsSubmitClickListener(UserInfoWithrawalsActivity$$ViewBinder binder,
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
