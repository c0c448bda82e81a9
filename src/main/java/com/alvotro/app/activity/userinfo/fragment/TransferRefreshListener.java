/*
 * On pull-to-refresh, asks TransferInvestListFragment for page 1 again with the refresh flag set,
 * so the callback reports refresh success and enables load-more again.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.widget.zrclistview.ZrcListView.OnStartListener;

class TransferRefreshListener implements OnStartListener {

	private final TransferInvestListFragment fragment;

	TransferRefreshListener(TransferInvestListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		fragment.requestTransferList(fragment.customerId, 1,
				fragment.transferId, true);
	}
}
