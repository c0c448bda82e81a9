package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.widget.zrclistview.ZrcListView.OnStartListener;

/**
 * Pull-to-refresh handler for the target composition list; the rows are cleared and page 1 is
 * reloaded.
 */
class TargetCompositionRefreshListener implements OnStartListener {

    final GroupRecordToTargetCompisitonActivity activity;

    TargetCompositionRefreshListener(GroupRecordToTargetCompisitonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.records.clear();
        // currentPage is not reset here, unlike the detail refresh; only the request asks for page
        // 1.
        activity.requestPage(GroupRecordToTargetCompisitonActivity.ballId, activity.customerId, 1, true);
    }

}
