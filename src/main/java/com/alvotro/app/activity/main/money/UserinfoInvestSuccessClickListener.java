/*
 * Turns ButterKnife's debounced click on the success page into a plain call: each click that
 * passes the debounce goes straight to the activity's click method with the tapped view, and the
 * binder reference is only kept.
 */
package com.alvotro.app.activity.main.money;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click of the success page's button; forwards to click.
 */
class UserinfoInvestSuccessClickListener extends DebouncingOnClickListener {
	final UserinfoInvestSuccessActivity$$ViewBinder binder;
	private final UserinfoInvestSuccessActivity activity;

	UserinfoInvestSuccessClickListener(UserinfoInvestSuccessActivity$$ViewBinder binder, UserinfoInvestSuccessActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.click(view);
	}
}
