/*
 * A plain ViewPager subclass that adds no behaviour of its own; both constructors pass straight
 * through to ViewPager.
 */
package com.alvotro.app.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 启动页引导图的 ViewPager，页码圆点由页面自己的 OnPageChangeListener 更新。
 */
public class IndicatableViewPager extends ViewPager {

	public IndicatableViewPager(Context context) {
		super(context);
	}

	public IndicatableViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
