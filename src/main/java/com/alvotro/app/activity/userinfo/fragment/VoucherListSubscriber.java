/*
 * Passes the String result of the request made by VoucherFragment.requestInvest to
 * handleVoucherResponse, along with the day count captured when the request was built.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class VoucherListSubscriber extends ApiSubscriber {
  private final int days;
  final VoucherFragment owner;

  VoucherListSubscriber(final VoucherFragment owner, Context context, boolean refresh, int days) {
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
    owner.handleVoucherResponse(result, days);
  }
}
