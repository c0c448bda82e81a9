/*
 * Draws a bar along the bottom of the navigator under the current title and moves it toward the
 * next title by the scroll offset. onPageScrolled stores the position and offset and redraws.
 * onDraw then reads the title bounds from the title container at that moment and interpolates both
 * ends of the bar.
 */
package com.alvotro.app.widget.headview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 标题下面的横线，翻页时跟着移动。
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
	/** 线宽固定为 setLineWidth 的值，居中于标题；其他模式线宽等于标题宽 */
	public static final int MODE_EXACTLY = 2;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float lineHeight;
	/**
	 * Stays 0 unless set; any value other than MODE_EXACTLY makes the line as wide as the title.
	 */
	private int mode;
	private float lineWidth;
	private int[] colors = new int[] { 0xff000000 };
	private LinearLayout titleContainer;
	private int position;
	private float positionOffset;

	public LinePagerIndicator(Context context) {
		super(context);
		// The bar is 3 dp thick, which is 6 px at density 2.
		lineHeight = 3 * context.getResources().getDisplayMetrics().density;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
	}

	/** 每页一种颜色，页数多于颜色时循环使用 */
	public void setColors(int... colors) {
		this.colors = colors;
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

	private float left(View title) {
		if (mode == MODE_EXACTLY) {
			// Adds the row's own left within the shared parent, because the indicator draws from
			// that parent's edge; a 120 px title with a 40 px line starts 40 px in.
			return titleContainer.getLeft() + title.getLeft() + (title.getWidth() - lineWidth) / 2;
		}
		return titleContainer.getLeft() + title.getLeft();
	}

	private float right(View title) {
		if (mode == MODE_EXACTLY) {
			return left(title) + lineWidth;
		}
		return titleContainer.getLeft() + title.getRight();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = titleContainer == null ? 0 : titleContainer.getChildCount();
		// With no titles or an empty colour array, nothing is drawn.
		if (count == 0 || colors.length == 0) {
			return;
		}
		// Clamping the next index to the last title makes from and to the same view on the last
		// page, so the offset moves nothing there.
		View from = titleContainer.getChildAt(Math.min(position, count - 1));
		View to = titleContainer.getChildAt(Math.min(position + 1, count - 1));
		// A linear blend: with left edges 0 and 200 and offset 0.25, l is 50.
		float l = left(from) + (left(to) - left(from)) * positionOffset;
		float r = right(from) + (right(to) - right(from)) * positionOffset;
		// The colour follows the page and wraps, so three colours on page 4 use colors[1].
		paint.setColor(colors[position % colors.length]);
		canvas.drawRect(l, getHeight() - lineHeight, r, getHeight(), paint);
	}
}
