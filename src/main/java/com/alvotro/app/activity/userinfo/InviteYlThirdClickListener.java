/*
 * Uses ButterKnife's debouncing so duplicate clicks in one frame are dropped, and passes each
 * accepted click unchanged to UserInfoInviteYlActivity.onClick, which dispatches on the clicked
 * view.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InviteYlThirdClickListener extends DebouncingOnClickListener {
    final UserInfoInviteYlActivity$$ViewBinder binder;
    private final UserInfoInviteYlActivity activity;

    InviteYlThirdClickListener(UserInfoInviteYlActivity$$ViewBinder binder, UserInfoInviteYlActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
