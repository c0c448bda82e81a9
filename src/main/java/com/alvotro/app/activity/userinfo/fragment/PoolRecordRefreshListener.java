/*
 * Pull-to-refresh for PoolRecordFragment: clears held records, then requests page 1 with status
 * "3" as a refresh, so the reply starts a new list.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.widget.zrclistview.ZrcListView.OnStartListener;

class PoolRecordRefreshListener implements OnStartListener {

    final PoolRecordFragment fragment;

    PoolRecordRefreshListener(PoolRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.records.clear();
        fragment.loadPage("3", fragment.userId, 1, true);
    }

}
