package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.widget.zrclistview.ZrcListView.OnStartListener;

/**
 * Load-more handler for the target composition list; the next page is requested only while
 * currentPage is below totalPage.
 */
class TargetCompositionLoadMoreListener implements OnStartListener {

    final GroupRecordToTargetCompisitonActivity activity;

    TargetCompositionLoadMoreListener(GroupRecordToTargetCompisitonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (activity.currentPage < activity.totalPage) {
            activity.currentPage++;
            activity.requestPage(GroupRecordToTargetCompisitonActivity.ballId, activity.customerId, activity.currentPage, false);
        } else {
            // With no pages left, stopping the footer ends the load-more spinner.
            activity.listView.stopLoadMore();
        }
    }

}
