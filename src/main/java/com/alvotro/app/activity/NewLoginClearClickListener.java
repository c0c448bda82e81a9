/*
 * Debounced listener for a NewLoginActivity view. It shares the activity's onclick handler with
 * the back and next listeners, and that handler receives the clicked view.
 */
package com.alvotro.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewLoginClearClickListener extends DebouncingOnClickListener {
  final NewLoginActivity$$ViewBinder binder;
  private final NewLoginActivity activity;

  NewLoginClearClickListener(NewLoginActivity$$ViewBinder binder, NewLoginActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

    @Override
    public void doClick(View view) {
        this.activity.onclick(view);
    }
}
