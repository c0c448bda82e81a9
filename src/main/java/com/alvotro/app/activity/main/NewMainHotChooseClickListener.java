/*
 * Butter Knife debouncing listener that passes each accepted click's view to
 * NewFragmentMain.onClick; the binder is stored but unused in doClick.
 */
package com.alvotro.app.activity.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewMainHotChooseClickListener extends DebouncingOnClickListener {
    final NewFragmentMain$$ViewBinder binder;
    private final NewFragmentMain fragment;

    NewMainHotChooseClickListener(NewFragmentMain$$ViewBinder binder, NewFragmentMain newFragmentMain) {
        this.binder = binder;
        this.fragment = newFragmentMain;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
