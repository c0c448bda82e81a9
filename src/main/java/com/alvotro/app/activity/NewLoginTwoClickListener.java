/*
 * Forwards debounced clicks to NewLoginTwoActivity.onclick with the clicked view.
 * DebouncingOnClickListener suppresses rapid repeat clicks before doClick runs.
 */
package com.alvotro.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewLoginTwoClickListener extends DebouncingOnClickListener{
    final NewLoginTwoActivity$$ViewBinder binder;
    private final NewLoginTwoActivity activity;
    NewLoginTwoClickListener(NewLoginTwoActivity$$ViewBinder binder,NewLoginTwoActivity activity){
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onclick(view);
    }
}
