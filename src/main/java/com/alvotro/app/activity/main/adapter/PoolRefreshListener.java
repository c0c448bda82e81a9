/*
 * Handles pull-to-refresh for PoolFragment. It clears the loaded groups, removes the end footer,
 * resets pageNo to 1 and requests page 1 with more set to true. hasClosedBorrow and totalPage keep
 * their old values.
 */
package com.alvotro.app.activity.main.adapter;

import com.alvotro.app.widget.zrclistview.ZrcListView;

class PoolRefreshListener implements ZrcListView.OnStartListener{
    final PoolFragment fragment;

    PoolRefreshListener(PoolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    	fragment.groups.clear();
    	if (fragment.footerView != null) {
    		fragment.listView.removeFooterView(fragment.footerView);
    	}
        fragment.pageNo = 1;
        fragment
            .loadPage(1, true, false);
        fragment.adapter.notifyDataSetChanged();
    }
}
