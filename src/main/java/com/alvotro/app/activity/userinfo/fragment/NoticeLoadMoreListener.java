/*
 * Loads the next page of type "2" notices when the list asks for more, or ends paging once all
 * pages are in.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.widget.zrclistview.ZrcListView;

class NoticeLoadMoreListener implements ZrcListView.OnStartListener {

    final NoticeListFragment fragment;

    NoticeLoadMoreListener(NoticeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        // Example: currentPage 1 of totalPages 2 becomes 2 and page 2 is requested without a
        // dialog; at 2 of 2 load-more stops, the hint footer is appended and the adapter redraws.
        if (fragment.currentPage < fragment.totalPages) {
            fragment.currentPage = fragment.currentPage + 1;
            fragment.requestNews(fragment.currentPage, "2", false, false);
            return;
        } else {
            fragment.listView.stopLoadMore();
            if (fragment.footerView != null) {
                fragment.listView.addFooterView(fragment.footerView);
            }
            fragment.newsAdapter.notifyDataSetChanged();
            return;
        }
    }
}
