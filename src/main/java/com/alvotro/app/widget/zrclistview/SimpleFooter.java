/*
 * Loading indicator that ZrcListView draws below its last item: a 270-degree arc spun by the clock
 * while loading is true, and nothing otherwise. ZrcListView sets loading, sizes its bottom padding
 * from getHeight, and translates the canvas to the last item's bottom before calling draw.
 */
package com.alvotro.app.widget.zrclistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;

/**
 * ZrcListView 的加载更多底部：加载中画一个转动的圆环。
 */
public class SimpleFooter {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private final float density;
	private final int height;
	private int circleColor = 0xff808080;
	boolean loading;

	public SimpleFooter(Context context) {
		density = context.getResources().getDisplayMetrics().density;
		height = (int) (50 * density);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2 * density);
	}

	public void setCircleColor(int color) {
		circleColor = color;
	}

	int getHeight() {
		return height;
	}

	void setLoading(boolean loading) {
		this.loading = loading;
	}

	/** 画在最后一项下面 height 像素高的区域里 */
	void draw(Canvas canvas, int width) {
		if (!loading) {
			return;
		}
		float r = 10 * density;
		float cx = width / 2f;
		float cy = height / 2f;
		oval.set(cx - r, cy - r, cx + r, cy + r);
		paint.setColor(circleColor);
		// The start angle advances 0.36 degrees per millisecond, one turn per second; draw
		// schedules no redraw itself, as the list keeps invalidating while it is loading more.
		canvas.drawArc(oval, (SystemClock.uptimeMillis() % 1000) * 0.36f, 270, false, paint);
	}
}
