/*
 * Debounced click handler for the finish button that hands the tapped view to the activity's
 * onclick. The same onclick also serves both eye icons, so it needs the view to tell the taps
 * apart.
 */
package com.alvotro.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordTwoFinishClickListener extends DebouncingOnClickListener{

    final ForgetPasswordTwoActivity$$ViewBinder binder;

    private final ForgetPasswordTwoActivity activity;

    ForgetPasswordTwoFinishClickListener(ForgetPasswordTwoActivity$$ViewBinder binder, ForgetPasswordTwoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onclick(view);
    }
}
