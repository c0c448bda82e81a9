/*
 * Delivers BorrowForNewerFragment's responses. An error hides the content, and a String result
 * shows it and goes to handleResponse with the refresh flag fixed at construction.
 */
package com.alvotro.app.activity.main.adapter;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class RecordSubscriber extends ApiSubscriber {
  final BorrowForNewerFragment owner;

  private final boolean refresh;

  RecordSubscriber(BorrowForNewerFragment owner, Context context,
      boolean disableNetworkCheck,
                                     boolean refresh) {
    super(context, disableNetworkCheck);
    this.owner = owner;
    this.refresh = refresh;
  }

  @Override
  public void _onError(Throwable e) {
    owner.setContentVisible(false);
  }

  @Override
  public void _onNext(Object result) {
    onDataReceived((String) result);
  }

  public void onDataReceived(String data) {
    owner.setContentVisible(true);
    owner.handleResponse(data, refresh);
  }
}
