/*
 * Pull-to-refresh handler: empties the fragment's records, then requests page 1 as a refresh so
 * the list is rebuilt and load-more switched back on.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.widget.zrclistview.ZrcListView;

class BorrowInvestRefreshListener implements ZrcListView.OnStartListener {
    final BorrowInvestFragment fragment;

    BorrowInvestRefreshListener(BorrowInvestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.records.clear();
        fragment.loadInvestRecords(fragment.borrowId, fragment.customerId, 1,true);
    }
}
