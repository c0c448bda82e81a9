/*
 * Load-more for PoolRecordFragment: while currentPage is below totalPages it increments it and
 * requests that page with status "3". For example, page 2 of 3 asks for page 3; otherwise it stops
 * the footer.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.widget.zrclistview.ZrcListView.OnStartListener;

class PoolRecordLoadMoreListener implements OnStartListener {

    final PoolRecordFragment fragment;

    PoolRecordLoadMoreListener(PoolRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        if (fragment.currentPage < fragment.totalPages) {
            fragment.currentPage++;
            fragment.loadPage("3", fragment.userId, fragment.currentPage, false);
        } else {
            fragment.listView.stopLoadMore();
        }
    }

}
