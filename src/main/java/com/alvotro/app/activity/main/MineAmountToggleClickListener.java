/*
 * Hands each click the debouncing base class lets through to MineFragment.onClicks, passing the
 * tapped view; the other Mine listeners end in this same method.
 */
package com.alvotro.app.activity.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineAmountToggleClickListener extends DebouncingOnClickListener {
  final MineFragment$$ViewBinder binder;
  private final MineFragment fragment;
  MineAmountToggleClickListener(MineFragment$$ViewBinder binder, MineFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClicks(view);
  }
}
