/*
 * Debounced listener created by the UserInfoSettingActivity view binder; every click it accepts
 * hands the tapped view to the same UserInfoSettingActivity.onClick handler.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingItemClickListener extends DebouncingOnClickListener {
  final UserInfoSettingActivity$$ViewBinder binder;
  private final UserInfoSettingActivity target;

  SettingItemClickListener(UserInfoSettingActivity$$ViewBinder binder, UserInfoSettingActivity target) {
    super();
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
