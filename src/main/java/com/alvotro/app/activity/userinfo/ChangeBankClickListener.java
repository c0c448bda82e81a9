/*
 * Click handler bound for ChangeBankActivity that passes each accepted click to the activity's
 * click method; Butter Knife's DebouncingOnClickListener drops repeat clicks arriving before the
 * previous one has been released.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeBankClickListener extends DebouncingOnClickListener {

    final ChangeBankActivity$$ViewBinder binder;
    private final ChangeBankActivity activity;

    ChangeBankClickListener(ChangeBankActivity$$ViewBinder changeBankActivity$$ViewBinder, ChangeBankActivity changeBankActivity) {
        this.binder = changeBankActivity$$ViewBinder;
        this.activity = changeBankActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.click(view);
    }
}
