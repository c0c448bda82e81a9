/*
 * Debounced ButterKnife click listener that forwards the clicked view to MyBankActivity.clicks.
 * DebouncingOnClickListener drops clicks that come too close together and runs doClick only for
 * the ones it accepts.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyBankBindClickListener extends DebouncingOnClickListener {
  final MyBankActivity$$ViewBinder binder;
  private final MyBankActivity activity;

  MyBankBindClickListener(MyBankActivity$$ViewBinder binder,
      MyBankActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clicks(view);
  }
}
