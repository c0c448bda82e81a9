/*
 * Runs when the list asks for more rows. While currentPage is below pageCount it advances the page
 * and requests it, for example page 2 of 3 requests page 3. Otherwise it stops load-more and adds
 * the no-more footer.
 */
package com.alvotro.app.activity.main.adapter;

import com.alvotro.app.widget.zrclistview.ZrcListView.OnStartListener;

class CreditLoadMoreListener implements OnStartListener {
  final CreditListFragment fragment;

  CreditLoadMoreListener(CreditListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
	public void onStart() {

		if (fragment.currentPage < fragment.pageCount) {
			
			fragment.currentPage += 1;

			fragment.loadCreditList(fragment.currentPage, 10, false, false);
		} else {
			
			fragment.listView.stopLoadMore();
			if (fragment.loadMoreView != null) {
				
				fragment.listView.addFooterView(fragment.loadMoreView);
			}
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
