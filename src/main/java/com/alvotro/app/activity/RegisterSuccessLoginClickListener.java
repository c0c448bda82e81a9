/*
 * Passes debounced clicks on the login control to RegisterSuccessActivity.onClick, the capital-C
 * handler, with the clicked view. DebouncingOnClickListener drops rapid repeats.
 */
package com.alvotro.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterSuccessLoginClickListener extends DebouncingOnClickListener{
    private final RegisterSuccessActivity activity;
    final RegisterSuccessActivity$$ViewBinder binder;
    RegisterSuccessLoginClickListener(RegisterSuccessActivity$$ViewBinder binder,RegisterSuccessActivity activity){
        this.binder = binder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
