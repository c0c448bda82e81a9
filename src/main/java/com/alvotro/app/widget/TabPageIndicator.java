/*
 * A horizontally scrolling row of text tabs kept in step with a ViewPager in both directions.
 * setViewPager builds one equal-weight TextView per adapter page and registers this view as the
 * pager's page listener. A tap on a tab goes through setCurrentItem to the pager, and a page
 * change comes back through onPageSelected. Both paths end in selectTab, which marks the one
 * selected tab and scrolls it to the middle.
 */
package com.alvotro.app.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotro.app.R;

/**
 * ViewPager 的标签栏：每页一个标签，文字取自适配器的 getPageTitle；点标签翻到那一页，翻页时选中对应标签。
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
	private final LinearLayout tabLayout;
	private ViewPager viewPager;

	public TabPageIndicator(Context context) {
		this(context, null);
	}

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		// Filling the viewport stretches a few tabs across the full width, while many tabs scroll
		// instead.
		setFillViewport(true);
		tabLayout = new LinearLayout(context);
		addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	/** 按 pager 当前的适配器建立标签；适配器换了要再调用一次 */
	public void setViewPager(ViewPager pager) {
		// Unhooks the previously bound pager so that a rebind does not leave two pagers driving
		// these tabs.
		if (viewPager != null) {
			viewPager.removeOnPageChangeListener(this);
		}
		viewPager = pager;
		pager.addOnPageChangeListener(this);
		tabLayout.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		// A pager without an adapter yields no tabs rather than failing.
		int count = adapter == null ? 0 : adapter.getCount();
		int padding = (int) (10 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < count; i++) {
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine();
			tab.setPadding(padding, 0, padding, 0);
			tab.setBackgroundResource(R.drawable.vpi__tab_indicator);
			tab.setOnClickListener(new TabClickListener(i));
			// A width of 0 with weight 1 splits the row evenly among the tabs.
			tabLayout.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		// Marks the pager's current page at once, since no page-change event arrives for the page
		// already shown.
		selectTab(pager.getCurrentItem());
	}

	public void setCurrentItem(int item) {
		// Selects the tab here as well, because ViewPager reports onPageSelected only when the
		// page actually changes.
		viewPager.setCurrentItem(item);
		selectTab(item);
	}

	private void selectTab(int item) {
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			tabLayout.getChildAt(i).setSelected(i == item);
		}
		// An index outside the tabs gives null, which deselects all tabs and skips scrolling.
		final View tab = tabLayout.getChildAt(item);
		if (tab != null) {
			post(new Runnable() {
				@Override
				public void run() {
					// Posted so the tab positions are laid out before they are read. Scroll x is
					// the tab's left minus half the leftover width: a 100 px tab at left 400 in a
					// 300 px view scrolls to 300 and sits centred.
					smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
				}
			});
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		selectTab(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	private class TabClickListener implements OnClickListener {
		private final int index;

		TabClickListener(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			setCurrentItem(index);
		}
	}
}
