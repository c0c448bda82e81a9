/*
 * Passes each click on a bound view to RecordClaimsDetailActivity.onClick; the ButterKnife
 * DebouncingOnClickListener base calls doClick and filters out rapid repeat clicks first.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClaimsDetailAltClickListener extends DebouncingOnClickListener {
  private final RecordClaimsDetailActivity activity;

  ClaimsDetailAltClickListener(final RecordClaimsDetailActivity$$ViewBinder binder,
                               final RecordClaimsDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }

  final RecordClaimsDetailActivity$$ViewBinder binder;
}
