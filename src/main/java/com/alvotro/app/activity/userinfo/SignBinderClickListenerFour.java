/*
 * Passes a click to SignActivity.click through ButterKnife debouncing. Repeat clicks that arrive
 * before the main thread handles the earlier one are ignored.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignBinderClickListenerFour extends DebouncingOnClickListener {
	final SignActivity$$ViewBinder binder;
	private final SignActivity activity;
	SignBinderClickListenerFour(SignActivity$$ViewBinder binder,SignActivity activity){
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.click(view);
	}
}
