/*
 * Debounced listener built by the UserOldFriendPartner view binder; every click that passes
 * debouncing hands its view to UserOldFriendPartner.onclick, the same handler the rule, share and
 * submit listeners use.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OldFriendPartnerTabClickListener extends DebouncingOnClickListener {
  final UserOldFriendPartner$$ViewBinder binder;
  private final UserOldFriendPartner target;

  OldFriendPartnerTabClickListener(UserOldFriendPartner$$ViewBinder binder, UserOldFriendPartner target) {
    super();
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onclick(view);
  }
}
