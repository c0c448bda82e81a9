/*
 * Load-more for GroupRecordToDetailActivity: while pageIndex is below totalPages it increments
 * pageIndex and requests that page as a non-refresh load; otherwise it stops the footer.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.widget.zrclistview.ZrcListView.OnStartListener;

class DetailLoadMoreListener implements OnStartListener {

    final GroupRecordToDetailActivity activity;

    DetailLoadMoreListener(GroupRecordToDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (activity.pageIndex < activity.totalPages) {
            activity.pageIndex++;
            activity.requestPage(GroupRecordToDetailActivity.investId, activity.userId, activity.pageIndex, false);
        } else {
            activity.listView.stopLoadMore();
        }
        // Runs after either branch, so the adapter is notified even when no page is requested.
        activity.adapter.notifyDataSetChanged();
    }

}
