/*
 * Debounced listener from the UserInfoSettingActivity view binder; rapid repeat taps are dropped,
 * and every accepted click forwards the view to UserInfoSettingActivity.onClick.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingCacheClickListener extends DebouncingOnClickListener {
  final UserInfoSettingActivity$$ViewBinder binder;
  private final UserInfoSettingActivity target;

  SettingCacheClickListener(UserInfoSettingActivity$$ViewBinder binder, UserInfoSettingActivity target) {
    super();
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
