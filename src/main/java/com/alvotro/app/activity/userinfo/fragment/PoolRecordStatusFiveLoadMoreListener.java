/*
 * Load-more for PoolRecordStatusFiveFragment: while currentPage is below totalPages it increments
 * it and requests that page with status "5". For example, page 1 of 2 asks for page 2; otherwise
 * it stops the footer.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.widget.zrclistview.ZrcListView.OnStartListener;

class PoolRecordStatusFiveLoadMoreListener implements OnStartListener {

    final PoolRecordStatusFiveFragment fragment;

    PoolRecordStatusFiveLoadMoreListener(PoolRecordStatusFiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        if (fragment.currentPage < fragment.totalPages) {
            fragment.currentPage++;
            fragment.loadPage("5", fragment.userId, fragment.currentPage, false);
        } else {
            fragment.listView.stopLoadMore();
        }
    }

}
