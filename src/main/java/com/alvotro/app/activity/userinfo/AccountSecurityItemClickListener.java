/*
 * Debounced listener built by the AccountSecurityActivity view binder; every click that gets past
 * debouncing is forwarded, view included, to the same AccountSecurityActivity.onClick handler.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountSecurityItemClickListener extends DebouncingOnClickListener {
  final AccountSecurityActivity$$ViewBinder binder;
  private final AccountSecurityActivity target;

  AccountSecurityItemClickListener(AccountSecurityActivity$$ViewBinder binder,
      AccountSecurityActivity target) {
    super();
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
