/*
 * Handles the load-more trigger of PoolBorrowListFragment's list. While pages remain, it advances
 * currentPage and requests that page; otherwise it stops the footer.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.widget.zrclistview.ZrcListView;

class PoolBorrowLoadMoreListener implements ZrcListView.OnStartListener {

    final PoolBorrowListFragment fragment;

    PoolBorrowLoadMoreListener(PoolBorrowListFragment l) {
        fragment = l;
    }

    @Override
    public void onStart() {
        // With currentPage 2 and totalPage 5 this requests page 3. At 5 of 5, or 0 of 0 after a
        // reply without counters, it stops load more.
        if (fragment.currentPage < fragment.totalPage) {
            fragment.currentPage++;
            fragment.requestPage(fragment.ballId, fragment.customerId, fragment.currentPage, false);
        } else {
            fragment.listView.stopLoadMore();
        }
    }
}
