/*
 * Load-more handler for UsedRewardFragment: below totalPage it advances currentPage and requests
 * ten more rewards without showLoading, else it stops the footer.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.widget.zrclistview.ZrcListView;

class UsedRewardLoadMoreListener implements ZrcListView.OnStartListener{
    final UsedRewardFragment fragment;

    UsedRewardLoadMoreListener(UsedRewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        if (fragment.currentPage < fragment.totalPage){
            fragment.currentPage++;
            // Needs at least one stored user; the first one's session id is sent.
            fragment.loadRewards(fragment.userManager.queryUsers().get(0).getSessionId(), fragment.currentPage, 10, false,false);
        }else{
            fragment.listView.stopLoadMore();
        }
    }
}
