/*
 * Pull-to-refresh handler for InvestRecordFragment2 that restarts the list from page 1.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.zrclistview.ZrcListView;

class RecordRefreshListener implements ZrcListView.OnStartListener {
	RecordRefreshListener(final InvestRecordFragment2 fragment) {
		this.owner = fragment;
	}

	@Override
	public void onStart() {
		// The records are cleared before the request, and no request is sent unless a stored user
		// has a non-blank session id.
		owner.records.clear();
		if (owner.userManager.queryUsers() != null && owner.userManager.queryUsers().size() > 0) {
			if (!FormatUtil.isBlank(owner.userManager.queryUsers().get(0).getSessionId())) {
				owner.loadRecords(owner.userManager.queryUsers().get(0).getSessionId(), 1, 10, true);
			}
		}
	}

	final InvestRecordFragment2 owner;
}
