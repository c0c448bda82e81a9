/*
 * Draws a rounded pill behind the current title that slides and resizes toward the next title as
 * the pager scrolls. onPageScrolled records the position and offset and redraws, and onDraw
 * measures the two titles at draw time.
 */
package com.alvotro.app.widget.headview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 包住选中标题的圆角底色，翻页时跟着移动。
 */
public class WrapPagerIndicator extends View implements IPagerIndicator {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	private final float verticalInset;
	private LinearLayout titleContainer;
	private int position;
	private float positionOffset;

	public WrapPagerIndicator(Context context) {
		super(context);
		// The pill stops 6 dp short of the top and the bottom.
		verticalInset = 6 * context.getResources().getDisplayMetrics().density;
	}

	public void setFillColor(int fillColor) {
		paint.setColor(fillColor);
	}

	@Override
	public void setTitleContainer(LinearLayout titleContainer) {
		this.titleContainer = titleContainer;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset) {
		this.position = position;
		this.positionOffset = positionOffset;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = titleContainer == null ? 0 : titleContainer.getChildCount();
		if (count == 0) {
			return;
		}
		// Clamping to the last title keeps index position + 1 in range on the last page.
		View from = titleContainer.getChildAt(Math.min(position, count - 1));
		View to = titleContainer.getChildAt(Math.min(position + 1, count - 1));
		// The two edges blend separately, so the pill widens or narrows between titles of
		// different widths; going from 0–100 to 100–260 at offset 0.5 gives 50–180.
		float l = from.getLeft() + (to.getLeft() - from.getLeft()) * positionOffset;
		float r = from.getRight() + (to.getRight() - from.getRight()) * positionOffset;
		rect.set(titleContainer.getLeft() + l, verticalInset, titleContainer.getLeft() + r, getHeight() - verticalInset);
		// A corner radius of half the height makes both ends fully round.
		canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, paint);
	}
}
