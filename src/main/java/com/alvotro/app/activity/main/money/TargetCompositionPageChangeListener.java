package com.alvotro.app.activity.main.money;

import android.support.v4.view.ViewPager;

/**
 * A swipe selects the page as a tab tap does: indicator, load flag and first-visit time.
 */
class TargetCompositionPageChangeListener implements ViewPager.OnPageChangeListener {
	final TargetCompositionDetailsActivity activity;

	TargetCompositionPageChangeListener(TargetCompositionDetailsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Scroll progress and scroll state are ignored. Only a settled page selection matters.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Swipes and tab taps share selectPage, so the indicator, load flag and first-visit time
		// stay consistent.
		activity.selectPage(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
