/*
 * Resets BorrowListFragment for a pull-to-refresh. It clears the accumulated loans, the end flag
 * and the footer, sets pageNo to 1, and requests page 1 with more set to true.
 */
package com.alvotro.app.activity.main.adapter;

import com.alvotro.app.widget.zrclistview.ZrcListView;

class BorrowRefreshListener
    implements ZrcListView.OnStartListener
{

    final BorrowListFragment fragment;

    BorrowRefreshListener(BorrowListFragment fragment)
    {
        this.fragment = fragment;
    }

	@Override
	public void onStart() {
		fragment.borrowList.clear();
        fragment.reachedEnd = false;
    	if (fragment.footerView != null) {
    		fragment.listView.removeFooterView(fragment.footerView);
    	}
        fragment.pageNo = 1;
        fragment.loadPage(1, true, false, fragment.userId);
        fragment.adapter.notifyDataSetChanged();
	}
}
