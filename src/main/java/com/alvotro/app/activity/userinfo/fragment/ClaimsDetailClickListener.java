/*
 * Forwards clicks on a bound view to RecordClaimsDetailActivity.onClick, with the ButterKnife
 * DebouncingOnClickListener base filtering rapid repeats before doClick runs.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClaimsDetailClickListener extends DebouncingOnClickListener {
  private final RecordClaimsDetailActivity activity;

  ClaimsDetailClickListener(final RecordClaimsDetailActivity$$ViewBinder binder,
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
