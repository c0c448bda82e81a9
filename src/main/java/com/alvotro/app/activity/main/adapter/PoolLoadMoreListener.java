/*
 * Handles load-more for PoolFragment. While pageNo is below totalPage, it advances pageNo and
 * requests the next page with more set to false. Otherwise it stops load-more and adds the
 * no-more-data footer.
 */
package com.alvotro.app.activity.main.adapter;

import com.alvotro.app.widget.zrclistview.ZrcListView;

class PoolLoadMoreListener implements ZrcListView.OnStartListener{
    final PoolFragment fragment;

    PoolLoadMoreListener(PoolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        if (fragment.pageNo < fragment.totalPage) {
        	fragment.pageNo++;
        	fragment
                .loadPage(fragment.pageNo, false, false);
		}else {
            if (fragment.hasClosedBorrow) {
            	fragment.listView.stopLoadMore();
                if (fragment.footerView != null) {
                	fragment.listView.addFooterView(fragment.footerView);
                }
            }else {
            	fragment.listView.stopLoadMore();
                if (fragment.footerView != null) {
                	fragment.listView.addFooterView(fragment.footerView);
                }
			}
		}
        // This runs on both paths. On the request path it runs before the response arrives, so it
        // only redraws the groups already loaded.
        fragment.adapter.notifyDataSetChanged();
    }
}
