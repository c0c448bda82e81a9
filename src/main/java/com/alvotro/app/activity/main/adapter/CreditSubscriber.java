/*
 * Delivers credit-list responses to CreditListFragment. An error shows the empty view, and a
 * String result shows the list and is parsed. refresh is fixed at construction and decides how
 * parseCreditList finishes the list's indicator.
 */
package com.alvotro.app.activity.main.adapter;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class CreditSubscriber extends ApiSubscriber {
  final CreditListFragment fragment;

  private final boolean refresh;

  CreditSubscriber(CreditListFragment fragment, Context context,
      boolean disableNetworkCheck,
                                     boolean refresh) {
    super(context, disableNetworkCheck);
    this.fragment = fragment;
    this.refresh = refresh;
  }

  @Override
  public void _onError(Throwable e) {
    fragment.setEmptyState(false);
  }

  @Override
  public void _onNext(Object result) {
    onDataReceived((String) result);
  }

  /**
   * The list is made visible before parsing; parseCreditList may still switch back to the empty
   * view when the page has no rows.
   */
  public void onDataReceived(String data) {
    fragment.setEmptyState(true);
    fragment.parseCreditList(data, refresh);
  }
}
