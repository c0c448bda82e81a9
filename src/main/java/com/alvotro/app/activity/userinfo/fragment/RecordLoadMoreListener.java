/*
 * Load-more handler for InvestRecordFragment2 that requests the next page of ten records with the
 * first stored user's session.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.zrclistview.ZrcListView;

class RecordLoadMoreListener implements ZrcListView.OnStartListener {
	RecordLoadMoreListener(final InvestRecordFragment2 fragment) {
		this.owner = fragment;
	}

	@Override
	public void onStart() {
		// With pageNum 2 and totalPages 3, page 3 is requested; at 3 of 3, the footer is stopped
		// instead.
		if (owner.pageNum < owner.totalPages) {
			owner.pageNum++;
			if (owner.userManager.queryUsers() != null && owner.userManager.queryUsers().size() > 0) {
				if (!FormatUtil.isBlank(owner.userManager.queryUsers().get(0).getSessionId())) {
					owner.loadRecords(owner.userManager.queryUsers().get(0).getSessionId(), owner.pageNum, 10, false);
				}
			}
		} else {
			owner.listView.stopLoadMore();
		}
	}

	final InvestRecordFragment2 owner;
}
