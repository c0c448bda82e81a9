/*
 * Load-more handler for TransferRecordFragment: with currentPage 1 of 3 it moves to 2 and loads
 * page 2 as a non-refresh request; at 3 of 3 it stops the footer.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.widget.zrclistview.ZrcListView;

class TransferRecordLoadMoreListener implements ZrcListView.OnStartListener{
    final TransferRecordFragment fragment;

    TransferRecordLoadMoreListener(TransferRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        if (fragment.currentPage < fragment.totalPage){
            fragment.currentPage++;
            fragment.loadRecords(fragment.borrowId, fragment.currentPage, false);
        }else{
            fragment.listView.stopLoadMore();
        }
    }
}
