/*
 * Forwards clicks on a bound view to RecordQianDetailActivity.onClick, with the ButterKnife
 * DebouncingOnClickListener base filtering rapid repeat clicks before doClick runs.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecordQianDetailClickListener extends DebouncingOnClickListener {
  private final RecordQianDetailActivity activity;

  RecordQianDetailClickListener(final RecordQianDetailActivity$$ViewBinder binder,
                           final RecordQianDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }

  final RecordQianDetailActivity$$ViewBinder binder;
}
