/*
 * Receives a network result, casts it to String (any other type throws ClassCastException) and
 * passes it to FragmentFaXian.updateSignDot; network checks and errors stay with ApiSubscriber.
 */
package com.alvotro.app.activity.main;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class FaXianStringSubscriber extends ApiSubscriber {
  FaXianStringSubscriber(FragmentFaXian fragment, Context context, boolean disableNetworkCheck) {
    super(context, disableNetworkCheck);
    this.fragment = fragment;
  }
  final FragmentFaXian fragment;

  @Override public void _onNext(Object result) {
    deliverResult((String) result);
  }

  public void deliverResult(String data) {
    fragment.updateSignDot(data);
  }
}
