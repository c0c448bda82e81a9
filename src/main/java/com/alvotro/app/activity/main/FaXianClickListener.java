/*
 * Debounced click listener holding its view binder and fragment; each click that
 * DebouncingOnClickListener lets through is passed, with its view, to fragment.onClicks.
 */
package com.alvotro.app.activity.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaXianClickListener extends DebouncingOnClickListener {
  final FragmentFaXian$$ViewBinder binder;
  private final FragmentFaXian fragment;

  FaXianClickListener(FragmentFaXian$$ViewBinder binder, FragmentFaXian fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
      fragment.onClicks(view);
  }
}
