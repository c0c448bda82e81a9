/*
 * Passes the String result of the request made by VoucherFragment.requestInvestAlt to
 * handleVoucherRefreshResponse, along with the day count captured when the request was built; the
 * result must be a String.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class VoucherRefreshSubscriber extends ApiSubscriber {
  private final int days;
  final VoucherFragment owner;

  VoucherRefreshSubscriber(final VoucherFragment owner, Context context, boolean refresh,
      int days) {
    super(context, refresh);
    this.owner = owner;
    this.days = days;
  }

  @Override
  public void _onNext(Object object) {
    String result = (String) object;
    deliverResult(result);
  }

  public void deliverResult(String result) {
    owner.handleVoucherRefreshResponse(result, days);
  }
}
