/*
 * Butter Knife debouncing click listener that forwards each accepted click's view to
 * FragmentFaXian.onClicks; the base class filters out rapid repeat clicks before doClick runs.
 */
package com.alvotro.app.activity.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaXianClickListener2 extends DebouncingOnClickListener {
    final FragmentFaXian$$ViewBinder binder;
    private final FragmentFaXian fragment;

    FaXianClickListener2(FragmentFaXian$$ViewBinder binder, FragmentFaXian fragmentFaXian) {
        this.binder = binder;
        this.fragment = fragmentFaXian;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClicks(view);
    }
}
