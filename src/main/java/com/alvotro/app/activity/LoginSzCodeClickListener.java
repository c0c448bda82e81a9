/*
 * Debounced click listener tied to the LoginSzCodeActivity view binder; each click that passes
 * ButterKnife's debouncing goes, with its view, to the activity's onClicks.
 */
package com.alvotro.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginSzCodeClickListener extends DebouncingOnClickListener {
  final LoginSzCodeActivity$$ViewBinder binder;
  private final LoginSzCodeActivity activity;

  LoginSzCodeClickListener(LoginSzCodeActivity$$ViewBinder binder, LoginSzCodeActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

    @Override
    public void doClick(View view) {
        this.activity.onClicks(view);
    }
}
