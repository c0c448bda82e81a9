/*
 * Forwards clicks on a bound view to RecordQianDetailActivity.onClick, after the ButterKnife
 * DebouncingOnClickListener base has filtered out rapid repeat clicks.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QianDetailAltClickListener extends DebouncingOnClickListener {
  private final RecordQianDetailActivity activity;

  QianDetailAltClickListener(final RecordQianDetailActivity$$ViewBinder binder,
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
