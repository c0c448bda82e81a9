/*
 * Restarts the news list from page 1 on pull-to-refresh, first dropping the loaded items and the
 * end-of-list footer.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.widget.zrclistview.ZrcListView.OnStartListener;

class EventsRefreshListener implements OnStartListener {

	private final NewsListFragment2 fragment;

	EventsRefreshListener(NewsListFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		fragment.newsItems.clear();
		if (fragment.footerView != null) {
			fragment.listView.removeFooterView(fragment.footerView);
		}
		// A showLayout of true makes handleResponse report refresh success.
		fragment.requestNewsList(1, "1", true,
				false);

		fragment.adapter.notifyDataSetChanged();
	}
}
