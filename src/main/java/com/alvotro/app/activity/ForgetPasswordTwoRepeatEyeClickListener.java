/*
 * Debounced click handler for the repeat-password eye icon. It forwards the tapped view to the
 * activity's shared onclick, the same entry point used by the finish button and the other eye.
 */
package com.alvotro.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordTwoRepeatEyeClickListener extends DebouncingOnClickListener{

    final ForgetPasswordTwoActivity$$ViewBinder binder;

    private final ForgetPasswordTwoActivity activity;

    ForgetPasswordTwoRepeatEyeClickListener(ForgetPasswordTwoActivity$$ViewBinder binder, ForgetPasswordTwoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onclick(view);
    }
}
