/*
 * Debounced ButterKnife click listener that forwards the clicked view to MyBankActivity.clicks.
 * Clicks that come too close together are dropped before doClick runs.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyBankSecondClickListener extends DebouncingOnClickListener {
  final MyBankActivity$$ViewBinder binder;
  private final MyBankActivity activity;

  MyBankSecondClickListener(MyBankActivity$$ViewBinder binder,
      MyBankActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clicks(view);
  }
}
