/*
 * Pull-to-refresh for PoolRecordStatusOneFragment: clears held records, then requests page 1 with
 * status "1" as a refresh, so the reply starts a new list.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.widget.zrclistview.ZrcListView.OnStartListener;

class PoolRecordStatusOneRefreshListener implements OnStartListener {
    final PoolRecordStatusOneFragment fragment;

    PoolRecordStatusOneRefreshListener(PoolRecordStatusOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.records.clear();
        fragment.loadPage("1", fragment.userId, 1, true);
    }

}
