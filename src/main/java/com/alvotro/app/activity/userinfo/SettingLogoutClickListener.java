/*
 * Debounced click listener made by the UserInfoSettingActivity view binder; after filtering rapid
 * repeat taps, it forwards each accepted click's view to UserInfoSettingActivity.onClick.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingLogoutClickListener extends DebouncingOnClickListener {
  final UserInfoSettingActivity$$ViewBinder binder;
  private final UserInfoSettingActivity target;

  SettingLogoutClickListener(UserInfoSettingActivity$$ViewBinder binder, UserInfoSettingActivity target) {
    super();
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
