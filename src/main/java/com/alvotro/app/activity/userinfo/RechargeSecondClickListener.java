/*
 * Debounces clicks through ButterKnife so duplicates in one frame are dropped, then forwards each
 * accepted click unchanged to UserInfoRechargeActivity.onClick, which dispatches on the view it
 * receives.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeSecondClickListener extends DebouncingOnClickListener {
    final UserInfoRechargeActivity$$ViewBinder binder;
    private final UserInfoRechargeActivity activity;

    RechargeSecondClickListener(UserInfoRechargeActivity$$ViewBinder binder, UserInfoRechargeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
