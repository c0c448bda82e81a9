/*
 * Load-more handler for InvestRecordFragmentAlt that asks for the next page of ten records using
 * the first stored user's session id.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.zrclistview.ZrcListView;

class RecordLoadMoreListenerAlt implements ZrcListView.OnStartListener {
	RecordLoadMoreListenerAlt(final InvestRecordFragmentAlt fragment) {
		this.owner = fragment;
	}

	@Override
	public void onStart() {
		// For example, pageNum 1 of 2 requests page 2, while 2 of 2 stops the footer.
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

	final InvestRecordFragmentAlt owner;
}
