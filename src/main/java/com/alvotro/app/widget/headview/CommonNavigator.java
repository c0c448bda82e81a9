/*
 * Builds a scrollable strip of page titles with an optional indicator drawn behind them, all
 * supplied by a CommonNavigatorAdapter. The views nest as scrollView, then content, which holds
 * the indicator at index 0 with the title row above it. onAttach creates the titles and the
 * indicator once the adapter is set. After that, onPageSelected restyles the titles and scrolls
 * the chosen one to the pivot point, and onPageScrolled feeds the scroll fraction to each title
 * and to the indicator.
 */
package com.alvotro.app.widget.headview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 可横向滚动的标题栏，标题和指示器由 CommonNavigatorAdapter 给出；放进 MagicIndicator 时建立。
 */
public class CommonNavigator extends FrameLayout {
	private final HorizontalScrollView scrollView;
	private final FrameLayout content;
	private final LinearLayout titleContainer;
	/**
	 * Kept in the same order as the views in titleContainer, so one index works in both.
	 */
	private final List<IPagerTitleView> titles = new ArrayList<IPagerTitleView>();
	private CommonNavigatorAdapter adapter;
	private IPagerIndicator indicator;
	/** 选中的标题滚到宽度的这个比例处 */
	private float scrollPivotX = 0.5f;
	/**
	 * Read inside the posted scroll, so the latest selection wins when several are posted before
	 * layout.
	 */
	private int selected;

	public CommonNavigator(Context context) {
		super(context);
		scrollView = new HorizontalScrollView(context);
		scrollView.setHorizontalScrollBarEnabled(false);
		scrollView.setFillViewport(true);
		content = new FrameLayout(context);
		titleContainer = new LinearLayout(context);
		titleContainer.setOrientation(LinearLayout.HORIZONTAL);
		content.addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// A wrap-content width lets the strip grow wider than the screen and scroll, and
		// fillViewport stretches it when it is narrower.
		scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setAdapter(CommonNavigatorAdapter adapter) {
		this.adapter = adapter;
	}

	public LinearLayout getTitleContainer() {
		return titleContainer;
	}

	public void setScrollPivotX(float scrollPivotX) {
		this.scrollPivotX = scrollPivotX;
	}

	/** 由 MagicIndicator.setNavigator 调用：按适配器建立标题和指示器，选中第 0 项 */
	void onAttach() {
		// Clearing the old titles and indicator lets repeated attaches rebuild from scratch.
		titleContainer.removeAllViews();
		titles.clear();
		if (indicator != null) {
			content.removeView((View) indicator);
			indicator = null;
		}
		// With no adapter the strip stays empty.
		if (adapter == null) {
			return;
		}
		Context context = getContext();
		for (int i = 0; i < adapter.getCount(); i++) {
			IPagerTitleView title = adapter.getTitleView(context, i);
			titles.add(title);
			titleContainer.addView((View) title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		indicator = adapter.getIndicator(context);
		if (indicator != null) {
			// The indicator gets the title row so it can read title positions when it draws.
			indicator.setTitleContainer(titleContainer);
			// 放在标题下面，不挡住文字
			content.addView((View) indicator, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		// Starts at page 0 with a zero offset, so title 0 is selected and fully entered and the
		// indicator sits under it.
		if (!titles.isEmpty()) {
			onPageSelected(0);
			onPageScrolled(0, 0);
		}
	}

	void onPageSelected(int index) {
		selected = index;
		for (int i = 0; i < titles.size(); i++) {
			if (i == index) {
				titles.get(i).onSelected();
			} else {
				titles.get(i).onDeselected();
			}
		}
		// 等标题布局好再滚动
		post(new Runnable() {
			@Override
			public void run() {
				View title = titleContainer.getChildAt(selected);
				if (title != null) {
					// Puts the title's centre at scrollPivotX of the visible width; a 100 px title
					// at left 500 in a 400 px view with pivot 0.5 scrolls to 500 + 50 - 200 = 350.
					int x = title.getLeft() + title.getWidth() / 2 - (int) (scrollView.getWidth() * scrollPivotX);
					scrollView.smoothScrollTo(x, 0);
				}
			}
		});
	}

	void onPageScrolled(int position, float positionOffset) {
		for (int i = 0; i < titles.size(); i++) {
			// Only the current and next titles get non-zero fractions: at position 2 and offset
			// 0.3, title 2 gets 0.7, title 3 gets 0.3 and all the rest get 0.
			float fraction = i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0;
			titles.get(i).onEnterFraction(fraction);
		}
		if (indicator != null) {
			indicator.onPageScrolled(position, positionOffset);
		}
	}
}
