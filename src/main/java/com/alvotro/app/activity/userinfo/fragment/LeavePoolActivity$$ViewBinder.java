/*
 * Binds LeavePoolActivity's confirm button so that each debounced tap calls target.click. unbind
 * has nothing to clear because no view is kept in a field.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class LeavePoolActivity$$ViewBinder<T extends LeavePoolActivity>
		implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		// findRequiredView requires the confirm button to exist in the bound source.
		view = (View) finder.findRequiredView(source, R.id.leave_pool_ensure, "method 'click'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
	}
}
