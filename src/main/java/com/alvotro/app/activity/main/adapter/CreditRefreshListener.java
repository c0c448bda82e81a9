/*
 * Runs on pull-to-refresh. It empties the shared rows list, removes the no-more footer and
 * requests page 1 with refresh set, so paging starts over.
 */
package com.alvotro.app.activity.main.adapter;

import com.alvotro.app.widget.zrclistview.ZrcListView.OnStartListener;

class CreditRefreshListener implements OnStartListener {
  final CreditListFragment fragment;

  CreditRefreshListener(CreditListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
	public void onStart() {

		fragment.rows.clear();
		if (fragment.loadMoreView != null) {
			fragment.listView.removeFooterView(fragment.loadMoreView);
		}

		fragment.loadCreditList(1, 10, true, false);
	}
}
