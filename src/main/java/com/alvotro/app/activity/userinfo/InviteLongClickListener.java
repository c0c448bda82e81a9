/*
 * Swallows long clicks: onLongClick always returns true, marking the event handled so no default
 * long-press behaviour follows.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

class InviteLongClickListener implements View.OnLongClickListener {
    final InviteRewardActivity owner;

    InviteLongClickListener(InviteRewardActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
