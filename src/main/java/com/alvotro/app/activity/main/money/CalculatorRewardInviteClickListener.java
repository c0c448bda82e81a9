/*
 * Built by the fragment's view binder with the target fragment. DebouncingOnClickListener calls
 * doClick, and doClick passes the view on unchanged, so the fragment's onClick decides what the
 * click means.
 */
package com.alvotro.app.activity.main.money;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click of a view bound by CalculatorRewardFragment$$ViewBinder; forwards to onClick.
 */
class CalculatorRewardInviteClickListener extends DebouncingOnClickListener {
	final CalculatorRewardFragment$$ViewBinder binder;
	private final CalculatorRewardFragment fragment;

	CalculatorRewardInviteClickListener(CalculatorRewardFragment$$ViewBinder binder, CalculatorRewardFragment fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		// The same onClick gets the compute clicks too, so it has to tell the views apart itself.
		fragment.onClick(view);
	}
}
