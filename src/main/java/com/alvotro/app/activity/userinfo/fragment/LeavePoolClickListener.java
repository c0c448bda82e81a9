/*
 * Routes clicks on views bound for LeavePoolActivity to its click method. Butterknife's
 * DebouncingOnClickListener base calls doClick and drops further clicks that arrive before the
 * current one has been handled, so a rapid double tap runs click once.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeavePoolClickListener extends DebouncingOnClickListener {

    final LeavePoolActivity$$ViewBinder binder;
    private final LeavePoolActivity activity;

    LeavePoolClickListener(LeavePoolActivity$$ViewBinder binder, LeavePoolActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.click(view);
    }
}
