package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.widget.zrclistview.ZrcListView.OnStartListener;

/**
 * Load-more handler for the target composition list; the next page is requested only while
 * pageIndex is below totalPages.
 */
class TargetCompositionLoadMoreListener implements OnStartListener {

    final GroupRecordToTargetCompisitonActivity activity;

    TargetCompositionLoadMoreListener(GroupRecordToTargetCompisitonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (activity.pageIndex < activity.totalPages) {
            activity.pageIndex++;
            activity.requestPage(GroupRecordToTargetCompisitonActivity.investId, activity.userId, activity.pageIndex, false);
        } else {
            // With no pages left, stopping the footer ends the load-more spinner.
            activity.listView.stopLoadMore();
        }
    }

}
