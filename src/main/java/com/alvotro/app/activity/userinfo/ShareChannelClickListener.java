/*
 * Debounced listener from the UserinfoShareActivity view binder; rapid repeat taps are dropped,
 * and each accepted click passes its view to UserinfoShareActivity.click.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareChannelClickListener extends DebouncingOnClickListener {
  final UserinfoShareActivity$$ViewBinder binder;
  private final UserinfoShareActivity target;

  ShareChannelClickListener(UserinfoShareActivity$$ViewBinder binder, UserinfoShareActivity target) {
    super();
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.click(view);
  }
}
