/*
 * Load-more for PoolRecordStatusOneFragment: while currentPage is below totalPages it increments
 * it and requests that page with status "1". For example, page 1 of 2 asks for page 2; otherwise
 * it stops the footer.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.widget.zrclistview.ZrcListView.OnStartListener;

class PoolRecordStatusOneLoadMoreListener implements OnStartListener {

    final PoolRecordStatusOneFragment fragment;

    PoolRecordStatusOneLoadMoreListener(PoolRecordStatusOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        if (fragment.currentPage < fragment.totalPages) {
            fragment.currentPage++;
            fragment.loadPage("1", fragment.userId, fragment.currentPage, false);
        } else {
            fragment.listView.stopLoadMore();
        }
    }

}
