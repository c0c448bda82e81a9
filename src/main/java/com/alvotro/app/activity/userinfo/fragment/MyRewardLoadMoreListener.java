/*
 * Fetches the next reward page when the list asks for more, or stops the footer once no pages
 * remain.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.widget.zrclistview.ZrcListView;

class MyRewardLoadMoreListener implements ZrcListView.OnStartListener {

    final MyRewardFragment fragment;

    MyRewardLoadMoreListener(MyRewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        // Example: currentPage 1 of totalPages 3 moves to 2 and requests page 2 of size 10 without
        // a dialog, while 3 of 3 just stops. The counter advances before the reply, and the
        // session comes from the first cached user, so at least one must exist.
        if (fragment.currentPage < fragment.totalPages) {
            fragment.currentPage = fragment.currentPage + 1;
            fragment.loadRewards(fragment.userCache.queryUsers().get(0).getSessionId(), fragment.currentPage, 10, false, false);
            return;
        } else {
            fragment.listView.stopLoadMore();
            return;
        }
    }
}
