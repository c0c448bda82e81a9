/*
 * Handles the load-more trigger for BorrowListFragment. Once an empty page has set reachedEnd, it
 * stops loading and shows the no-more-data footer. Otherwise it advances pageNo and requests that
 * page with more set to false.
 */
package com.alvotro.app.activity.main.adapter;

import com.alvotro.app.widget.zrclistview.ZrcListView;

class BorrowLoadMoreListener implements ZrcListView.OnStartListener{
    final BorrowListFragment fragment;

    BorrowLoadMoreListener(BorrowListFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onStart() {
    	if (fragment.reachedEnd) {
    		fragment.listView.stopLoadMore();
            if (fragment.footerView != null) {
            	fragment.listView.addFooterView(fragment.footerView);
            }
            fragment.adapter.notifyDataSetChanged();
		}else {
			fragment.pageNo++;
	        fragment
	                .loadPage(fragment.pageNo, false, false, fragment.userId);
		}
	}
}
