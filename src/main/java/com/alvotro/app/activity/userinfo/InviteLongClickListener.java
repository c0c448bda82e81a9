package com.alvotro.app.activity.userinfo;

import android.view.View;

class InviteLongClickListener implements View.OnLongClickListener {
    final InviteRewardActivity owner;

    InviteLongClickListener(InviteRewardActivity inviterewardactivity) {
        owner = inviterewardactivity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
