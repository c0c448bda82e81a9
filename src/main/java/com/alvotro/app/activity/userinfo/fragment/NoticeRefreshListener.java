/*
 * Restarts the notice list from page 1 when the user pulls to refresh.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.widget.zrclistview.ZrcListView;

class NoticeRefreshListener implements ZrcListView.OnStartListener {

    final NoticeListFragment fragment;

    NoticeRefreshListener(NoticeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        // Items are cleared and the hint footer removed before the request so the reply rebuilds
        // the list; the notify redraws the emptied list at once, with no dialog.
        fragment.newsItems.clear();
        if (fragment.footerView != null) {
            fragment.listView.removeFooterView(fragment.footerView);
        }
        fragment.requestNews(1, "2", true, false);
        fragment.newsAdapter.notifyDataSetChanged();
    }
}
