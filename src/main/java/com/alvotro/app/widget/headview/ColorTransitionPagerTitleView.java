/*
 * A title whose text colour blends from the normal to the selected colour as onEnterFraction goes
 * from 0 to 1; selecting and deselecting still set the plain colours.
 */
package com.alvotro.app.widget.headview;

import android.animation.ArgbEvaluator;
import android.content.Context;

/**
 * 翻页时文字颜色在普通色和选中色之间渐变的标题。
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
	private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

	public ColorTransitionPagerTitleView(Context context) {
		super(context);
	}

	@Override
	public void onEnterFraction(float fraction) {
		setTextColor((Integer) EVALUATOR.evaluate(fraction, normalColor, selectedColor));
	}
}
