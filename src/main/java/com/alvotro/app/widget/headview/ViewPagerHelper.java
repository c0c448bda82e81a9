/*
 * Hooks a MagicIndicator to a ViewPager by adding a page listener that passes scroll and selection
 * events straight through.
 */
package com.alvotro.app.widget.headview;

import android.support.v4.view.ViewPager;

/**
 * 让 MagicIndicator 跟随 ViewPager 翻页。
 */
public class ViewPagerHelper {

	public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}

			@Override
			public void onPageSelected(int position) {
				magicIndicator.onPageSelected(position);
			}

			// The indicator does not use scroll state changes, so they are ignored.
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}
}
