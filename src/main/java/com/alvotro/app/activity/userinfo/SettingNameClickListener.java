/*
 * Debounced listener from the UserInfoSettingActivity view binder; each click that passes
 * debouncing delivers its view to UserInfoSettingActivity.onClick, shared with the other setting
 * listeners.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingNameClickListener extends DebouncingOnClickListener {
  final UserInfoSettingActivity$$ViewBinder binder;
  private final UserInfoSettingActivity target;

  SettingNameClickListener(UserInfoSettingActivity$$ViewBinder binder, UserInfoSettingActivity target) {
    super();
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
