/*
 * Load-more handler for UnusedRewardFragment: below totalPage it advances currentPage and requests
 * ten more rewards, else it stops the footer.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.widget.zrclistview.ZrcListView;

class UnusedRewardLoadMoreListener implements ZrcListView.OnStartListener{
    final UnusedRewardFragment fragment;

    UnusedRewardLoadMoreListener(UnusedRewardFragment fragment) {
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
