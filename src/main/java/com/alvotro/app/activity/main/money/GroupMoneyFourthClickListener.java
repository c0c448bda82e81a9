package com.alvotro.app.activity.main.money;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GroupMoneyFourthClickListener extends DebouncingOnClickListener {

    GroupMoneyFourthClickListener(NewGroupMoneyDetailActivity$$ViewBinder newgroupmoneydetailactivity_viewbinder, NewGroupMoneyDetailActivity newgroupmoneydetailactivity) {
        super();
        binder = newgroupmoneydetailactivity_viewbinder;
        activity = newgroupmoneydetailactivity;
    }

    @Override
    public void doClick(View view) {
        activity.click(view);
    }

    final NewGroupMoneyDetailActivity$$ViewBinder binder;
    private final NewGroupMoneyDetailActivity activity;
}
