/*
 * Pull-to-refresh handler for InvestRecordFragmentAlt that reloads the list from page 1.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.zrclistview.ZrcListView;

class RecordRefreshListenerAlt implements ZrcListView.OnStartListener {
	RecordRefreshListenerAlt(final InvestRecordFragmentAlt fragment) {
		this.owner = fragment;
	}

	@Override
	public void onStart() {
		// The records are emptied before the request, and no request is sent unless the first
		// stored user has a non-blank session id.
		owner.records.clear();
		if (owner.userManager.queryUsers() != null && owner.userManager.queryUsers().size() > 0) {
			if (!FormatUtil.isBlank(owner.userManager.queryUsers().get(0).getSessionId())) {
				owner.loadRecords(owner.userManager.queryUsers().get(0).getSessionId(), 1, 10, true);
			}
		}
	}

	final InvestRecordFragmentAlt owner;
}
