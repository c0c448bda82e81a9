package com.alvotro.app.activity.userinfo;

import com.alvotro.app.widget.zrclistview.ZrcListView;

 /**
  * Increments the page before checking it, so loading stops when the next page exceeds
  * totalPageNum.
  */
 class InviteFriendsLoadMoreListener implements ZrcListView.OnStartListener {
    final UserinfoInviteFriendsActivity activity;

    InviteFriendsLoadMoreListener(UserinfoInviteFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.pageNum++;
        // Example: with totalPageNum 3, pages 2 and 3 give one more load, then stop.
        if (activity.pageNum <= activity.totalPageNum) {
            activity.loadFriendPage(activity.pageNum, false, false, activity.customerId);
        } else {
            activity.credit_transfer.stopLoadMore();
        }
    }
}
