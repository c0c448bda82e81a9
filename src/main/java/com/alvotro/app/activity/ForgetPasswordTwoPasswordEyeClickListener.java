/*
 * Debounced click handler for the password eye icon. It passes the tapped view to the activity's
 * onclick, the method shared with the finish button and the repeat eye, which decides what to do
 * from that view.
 */
package com.alvotro.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordTwoPasswordEyeClickListener extends DebouncingOnClickListener{

    final ForgetPasswordTwoActivity$$ViewBinder binder;

    private final ForgetPasswordTwoActivity activity;

    ForgetPasswordTwoPasswordEyeClickListener(ForgetPasswordTwoActivity$$ViewBinder binder, ForgetPasswordTwoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onclick(view);
    }
}
