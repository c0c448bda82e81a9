/*
 * Debounced listener bound through the NewLoginTwoActivity view binder. Each accepted click hands
 * the view to the activity's onclick, the same handler the password-eye listener uses.
 */
package com.alvotro.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewLoginTwoForgetPasswordClickListener extends DebouncingOnClickListener {
  final NewLoginTwoActivity$$ViewBinder binder;
  private final NewLoginTwoActivity activity;

  NewLoginTwoForgetPasswordClickListener(NewLoginTwoActivity$$ViewBinder binder, NewLoginTwoActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

    @Override
    public void doClick(View view) {
        this.activity.onclick(view);
    }
}
