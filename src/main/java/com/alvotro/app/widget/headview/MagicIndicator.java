/*
 * A frame that holds one CommonNavigator and forwards page selection and scroll progress to it;
 * with no navigator, both calls do nothing. Setting a navigator adds it as a child and triggers
 * its onAttach build.
 */
package com.alvotro.app.widget.headview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 标签栏容器：放一个 CommonNavigator，并把翻页进度转给它。
 */
public class MagicIndicator extends FrameLayout {
	private CommonNavigator navigator;

	public MagicIndicator(Context context) {
		super(context);
	}

	public MagicIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setNavigator(CommonNavigator navigator) {
		// Setting the same navigator again is ignored, so it is not rebuilt.
		if (this.navigator == navigator) {
			return;
		}
		removeAllViews();
		this.navigator = navigator;
		if (navigator != null) {
			addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			navigator.onAttach();
		}
	}

	/**
	 * The pixel offset is taken to match ViewPager's callback but is not passed on.
	 */
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (navigator != null) {
			navigator.onPageScrolled(position, positionOffset);
		}
	}

	public void onPageSelected(int position) {
		if (navigator != null) {
			navigator.onPageSelected(position);
		}
	}
}
