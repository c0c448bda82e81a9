/*
 * Pull-to-refresh for PoolRecordStatusFiveFragment: clears held records, then requests page 1 with
 * status "5" as a refresh, so the reply starts a new list.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.widget.zrclistview.ZrcListView.OnStartListener;

class PoolRecordStatusFiveRefreshListener implements OnStartListener {
    final PoolRecordStatusFiveFragment fragment;

    PoolRecordStatusFiveRefreshListener(PoolRecordStatusFiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.records.clear();
        fragment.loadPage("5", fragment.userId, 1, true);
    }

}
