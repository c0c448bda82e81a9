/*
 * ButterKnife click listener for the invest button; like its siblings it only forwards the view to
 * the activity's click method.
 */
package com.alvotro.app.activity.main.money;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupMoneyInvestClickListener extends DebouncingOnClickListener {

    GroupMoneyInvestClickListener(NewGroupMoneyDetailActivity$$ViewBinder binder, NewGroupMoneyDetailActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.click(view);
    }

    final NewGroupMoneyDetailActivity$$ViewBinder binder;
    private final NewGroupMoneyDetailActivity activity;
}
