/*
 * Debounced listener from the UserOldFriendPartner view binder; once a click passes the repeat-tap
 * filter, the tapped view goes to UserOldFriendPartner.onclick like the other partner listeners.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OldFriendPartnerShareClickListener extends DebouncingOnClickListener {
  final UserOldFriendPartner$$ViewBinder binder;
  private final UserOldFriendPartner target;

  OldFriendPartnerShareClickListener(UserOldFriendPartner$$ViewBinder binder, UserOldFriendPartner target) {
    super();
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onclick(view);
  }
}
