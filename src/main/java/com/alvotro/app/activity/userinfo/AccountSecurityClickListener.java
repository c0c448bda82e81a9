/*
 * ButterKnife's DebouncingOnClickListener drops clicks repeated within the same frame, and each
 * click that passes is forwarded unchanged to AccountSecurityActivity.onClick, which chooses the
 * action from the clicked view.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountSecurityClickListener extends DebouncingOnClickListener {
    final AccountSecurityActivity$$ViewBinder binder;
    private final AccountSecurityActivity activity;

    AccountSecurityClickListener(AccountSecurityActivity$$ViewBinder binder, AccountSecurityActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
