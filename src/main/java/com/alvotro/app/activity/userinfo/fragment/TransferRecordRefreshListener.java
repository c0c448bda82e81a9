/*
 * Pull-to-refresh handler: clears the fragment's records, then reloads page 1 as a refresh so the
 * list is rebuilt and load-more resumes.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.widget.zrclistview.ZrcListView;

/**
 * desc: 投资转让记录
 */
class TransferRecordRefreshListener implements ZrcListView.OnStartListener {
    final TransferRecordFragment fragment;

    TransferRecordRefreshListener(TransferRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.records.clear();
        fragment.loadRecords(fragment.borrowId, 1, true);
    }
}
