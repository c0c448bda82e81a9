package com.alvotro.app.activity.userinfo.fragment;

import android.view.View;

import com.alvotro.app.utils.ClickCallback;

/**
 * Confirm button of the leave-pool dialog: sends the leave request for the shown record.
 */
class QianClickHandler implements ClickCallback {
	final GroupRecordQianDetailActivity activity;

	QianClickHandler(GroupRecordQianDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// investRecord is read at click time, so it must be set before the dialog can be
		// confirmed; if it is null this throws.
		activity.requestLeavePool(activity.investRecord.getId());
	}
}
