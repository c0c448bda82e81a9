/*
 * Load-more handler for BorrowInvestFragment: while pages remain it advances currentPage and
 * fetches that page as a non-refresh load, otherwise it stops the footer.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.widget.zrclistview.ZrcListView;

class BorrowInvestLoadMoreListener implements ZrcListView.OnStartListener{
    final BorrowInvestFragment fragment;

    BorrowInvestLoadMoreListener(BorrowInvestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        // At page 2 of 2 the test fails and no request is made.
        if (fragment.currentPage < fragment.totalPage){
            fragment.currentPage++;
            fragment.loadInvestRecords(fragment.borrowId, fragment.customerId, fragment.currentPage, false);
        }else{
            fragment.listView.stopLoadMore();
        }
    }
}
