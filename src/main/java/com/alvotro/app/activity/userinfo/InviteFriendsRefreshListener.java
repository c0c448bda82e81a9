/*
 * Refresh-start listener for the invite-friends ZrcListView: each start calls loadFriendPage for
 * page 1 with the flags true and false and the activity's current customerId.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.widget.zrclistview.ZrcListView;

 class InviteFriendsRefreshListener implements ZrcListView.OnStartListener {
    final UserinfoInviteFriendsActivity activity;

    InviteFriendsRefreshListener(UserinfoInviteFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.loadFriendPage(1, true, false, activity.customerId);
    }
}
