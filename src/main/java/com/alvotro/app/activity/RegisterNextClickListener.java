/*
 * Passes debounced clicks on the next-step control to NewRegisterActivity.onclick with the clicked
 * view. DebouncingOnClickListener drops rapid repeat clicks.
 */
package com.alvotro.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterNextClickListener extends DebouncingOnClickListener{
    private final NewRegisterActivity activity;
    final NewRegisterActivity$$ViewBinder binder;
    RegisterNextClickListener(NewRegisterActivity$$ViewBinder binder,NewRegisterActivity activity){
        this.binder = binder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onclick(view);
    }
}
