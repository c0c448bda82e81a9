/*
 * Passes a click to NewUserInfoLjzcActivity.click after ButterKnife's debouncing. Clicks arriving
 * before the main thread handles the previous click are dropped.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LjzcBinderClickListenerThree extends DebouncingOnClickListener{

	final NewUserInfoLjzcActivity$$ViewBinder binder;
	private final NewUserInfoLjzcActivity activity;
	LjzcBinderClickListenerThree(NewUserInfoLjzcActivity$$ViewBinder binder,NewUserInfoLjzcActivity activity){
		this.binder = binder;
		this.activity = activity;
	}
	@Override
	public void doClick(View view) {
		activity.click(view);
	}
}
