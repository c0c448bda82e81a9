/*
 * Debounced click listener built by the UserinfoShareActivity view binder; every accepted click
 * forwards the tapped view to UserinfoShareActivity.click, the handler the channel listener also
 * calls.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareActionClickListener extends DebouncingOnClickListener {
  final UserinfoShareActivity$$ViewBinder binder;
  private final UserinfoShareActivity target;

  ShareActionClickListener(UserinfoShareActivity$$ViewBinder binder, UserinfoShareActivity target) {
    super();
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.click(view);
  }
}
