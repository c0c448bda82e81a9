/*
 * A centred single-line text title that switches between two colours on select and deselect and
 * ignores partial scroll fractions.
 */
package com.alvotro.app.widget.headview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 文字标题，选中时换成选中颜色。
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {
	/**
	 * Both colours are 0 until their setters run, so set them before the title is selected.
	 */
	protected int normalColor;
	protected int selectedColor;

	public SimplePagerTitleView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setSingleLine();
		int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
		setPadding(padding, 0, padding, 0);
	}

	public void setNormalColor(int normalColor) {
		this.normalColor = normalColor;
	}

	public void setSelectedColor(int selectedColor) {
		this.selectedColor = selectedColor;
	}

	@Override
	public void onSelected() {
		setTextColor(selectedColor);
	}

	@Override
	public void onDeselected() {
		setTextColor(normalColor);
	}

	/**
	 * Left empty so the colour changes only on select and deselect; ColorTransitionPagerTitleView
	 * overrides this to blend.
	 */
	@Override
	public void onEnterFraction(float fraction) {
	}
}
