/*
 * Pull-to-refresh: empties the activity's details, resets pageIndex to 1, then requests page 1 as
 * a refresh, so the reply rebuilds the list instead of appending.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.widget.zrclistview.ZrcListView.OnStartListener;

class DetailRefreshListener implements OnStartListener {

    final GroupRecordToDetailActivity activity;

    DetailRefreshListener(GroupRecordToDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.details.clear();
        activity.pageIndex = 1;
        activity.requestPage(GroupRecordToDetailActivity.investId, activity.userId, 1, true);
    }

}
