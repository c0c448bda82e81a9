/*
 * Records the selected pager page in the preview activity's currentPosition, which the delete
 * button reads to know which photo to remove; the scrolling callbacks do nothing.
 */
package com.alvotro.app.checkpic;

import android.support.v4.view.ViewPager;

/**
 * Keeps the activity's current position on the page shown.
 */
class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
	final PhotoActivity activity;

	PhotoPageChangeListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentPosition = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
