package com.alvotro.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView kept at a width/height ratio (picRatio): with setHeight(true) the height follows the
 * width, otherwise the width follows the height.
 */
public class RatioImageView extends ImageView {
	private boolean height;
	private float picRatio;

	public RatioImageView(Context context) {
		super(context);
	}

	public RatioImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setHeight(boolean height) {
		this.height = height;
		requestLayout();
	}

	public void setPicRatio(float picRatio) {
		this.picRatio = picRatio;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The normal measure runs first; the ratio then overrides one side of its result.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// A ratio of 0 or less keeps the normal size.
		if (picRatio <= 0)
			return;
		if (height) {
			int w = getMeasuredWidth();
			// E.g. width 600 with picRatio 1.5 gives height 400.
			setMeasuredDimension(w, (int) (w / picRatio));
		} else {
			int h = getMeasuredHeight();
			// E.g. height 400 with picRatio 1.5 gives width 600.
			setMeasuredDimension((int) (h * picRatio), h);
		}
	}
}
