package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.widget.zrclistview.ZrcListView;

/**
 * Pull-to-refresh of the agreement list: clears the rows and asks again for page 1.
 */
class AgreementListStartListener implements ZrcListView.OnStartListener {
	final AgreementListActivity activity;

	AgreementListStartListener(AgreementListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		// The rows are cleared before the reload so old rows do not mix with page 1. pageNum is
		// reset to match the page requested.
		activity.items.clear();
		activity.pageNum = 1;
		activity.loadPage(activity.bvid, activity.customerId, 1, true);
	}
}
