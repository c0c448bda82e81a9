/*
 * Loads the next page of the fragment's news type when the list asks for more, or ends paging once
 * all pages are in.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.widget.zrclistview.ZrcListView;

class NewsLoadMoreListener implements ZrcListView.OnStartListener {

    final NewsListFragment fragment;

    NewsLoadMoreListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        // Example: currentPage 2 of totalPages 3 becomes 3 and page 3 is requested without a
        // dialog; at 3 of 3 load-more stops, the hint footer is appended and the adapter redraws.
        if (fragment.currentPage < fragment.totalPages) {
            fragment.currentPage = fragment.currentPage + 1;
            fragment.requestNews(fragment.currentPage, fragment.newsType, false, false);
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
