package com.alvotro.app.activity.userinfo.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener of the pool record detail views; each accepted click goes to the
 * activity's onClick.
 */
class QianGroupClickListener extends DebouncingOnClickListener {
	/**
	 * The binder is stored but never read on the click path.
	 */
	final GroupRecordQianDetailActivity$$ViewBinder binder;
	private final GroupRecordQianDetailActivity activity;

	QianGroupClickListener(GroupRecordQianDetailActivity$$ViewBinder binder, GroupRecordQianDetailActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		// DebouncingOnClickListener calls doClick only for clicks it lets through, so a quick
		// burst of taps reaches onClick once.
		activity.onClick(view);
	}
}
