/*
 * Handles pull-to-refresh on PoolBorrowListFragment's list by clearing the held records and
 * requesting page 1 as a refresh.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.widget.zrclistview.ZrcListView;

class PoolBorrowRefreshListener implements ZrcListView.OnStartListener {

    final PoolBorrowListFragment fragment;

    PoolBorrowRefreshListener(PoolBorrowListFragment investPoolFragment) {
        fragment = investPoolFragment;
    }

    @Override
    public void onStart() {
        // Clearing first keeps the fresh page 1 items from being appended after the old ones.
        fragment.records.clear();
        fragment.requestPage(fragment.ballId, fragment.customerId, 1, true);
    }
}
