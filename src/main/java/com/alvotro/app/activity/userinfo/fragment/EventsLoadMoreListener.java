/*
 * Loads the next news page when the list asks for more, or ends paging and adds the end-of-list
 * footer once the last page is reached.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.widget.zrclistview.ZrcListView.OnStartListener;

class EventsLoadMoreListener implements OnStartListener {

	private final NewsListFragment2 fragment;

	EventsLoadMoreListener(NewsListFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		// With currentPage 2 and totalPage 3 this requests page 3; at 3 of 3, paging stops.
		if (fragment.currentPage < fragment.totalPage) {
			fragment.currentPage = fragment.currentPage + 1;
			fragment.requestNewsList(fragment.currentPage, "1",
					false, false);

		} else {
			fragment.listView.stopLoadMore();
			if (fragment.footerView != null) {
				fragment.listView.addFooterView(fragment.footerView);
			}
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
