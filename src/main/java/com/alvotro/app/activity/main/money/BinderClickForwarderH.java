/*
 * Debounced click listener that forwards the clicked view to NewMoneyDetailActivity.onClick, where
 * one method tells the bound views apart. ButterKnife's base class drops rapid repeat clicks
 * before doClick runs.
 */
package com.alvotro.app.activity.main.money;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BinderClickForwarderH extends DebouncingOnClickListener {
    final NewMoneyDetailActivity$$ViewBinder binder;
    private final NewMoneyDetailActivity activity;

    BinderClickForwarderH(NewMoneyDetailActivity$$ViewBinder binder, NewMoneyDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
