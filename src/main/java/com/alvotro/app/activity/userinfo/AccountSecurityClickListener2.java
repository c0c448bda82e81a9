/*
 * Click handler for AccountSecurityActivity views: DebouncingOnClickListener suppresses rapid
 * repeat taps, and each accepted click passes the tapped view to the activity's onClick.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountSecurityClickListener2 extends DebouncingOnClickListener {
  final AccountSecurityActivity$$ViewBinder binder;
  private final AccountSecurityActivity target;

  AccountSecurityClickListener2(AccountSecurityActivity$$ViewBinder binder, AccountSecurityActivity target) {
    super();
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
