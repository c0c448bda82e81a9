/*
 * Pull-to-refresh indicator that ZrcListView paints into its top padding. ZrcListView writes state
 * and msg through setState, and draw picks one of three looks: result text when done, a spinning
 * arc while refreshing, otherwise an arc that grows with the pulled distance. height is both the
 * size of the drawing slot and the pull distance at which a release starts a refresh.
 */
package com.alvotro.app.widget.zrclistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.TextUtils;

/**
 * ZrcListView 的下拉头部：下拉时画一个随距离变大的圆环，刷新时圆环转动，刷新结束显示结果文字。
 */
public class SimpleHeader {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private final float density;
	private final int height;
	private int textColor = 0xff808080;
	private int circleColor = 0xff808080;
	int state = ZrcListView.STATE_NORMAL;
	String msg;

	public SimpleHeader(Context context) {
		density = context.getResources().getDisplayMetrics().density;
		height = (int) (50 * density);
		paint.setTextSize(14 * density);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setTextColor(int color) {
		textColor = color;
	}

	public void setCircleColor(int color) {
		circleColor = color;
	}

	/** 松手即刷新的下拉高度 */
	int getHeight() {
		return height;
	}

	void setState(int state, String msg) {
		this.state = state;
		this.msg = msg;
	}

	/** 画在列表顶部 shown 像素高的区域里 */
	void draw(Canvas canvas, int width, int shown) {
		float cx = width / 2f;
		// The centre sits half a height above the bottom of the shown strip, so the ring slides
		// down with the pull; while shown is smaller than height, part of it lies above the top
		// edge.
		float cy = shown - height / 2f;
		if (state == ZrcListView.STATE_DONE) {
			// A null or empty message draws nothing in the done state.
			if (!TextUtils.isEmpty(msg)) {
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(textColor);
				// The baseline is offset by half of (descent + ascent) so the text is centred on
				// cy.
				canvas.drawText(msg, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
			}
			return;
		}
		float r = 10 * density;
		oval.set(cx - r, cy - r, cx + r, cy + r);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2 * density);
		paint.setColor(circleColor);
		// Refreshing spins at one turn per second; otherwise the sweep starts at twelve o'clock
		// (-90) and is proportional to the pull, e.g. height 150 and shown 75 give 180 degrees,
		// capped at 360.
		if (state == ZrcListView.STATE_REFRESHING) {
			float start = (SystemClock.uptimeMillis() % 1000) * 0.36f;
			canvas.drawArc(oval, start, 270, false, paint);
		} else {
			// 拉到刷新高度时圆环画满
			canvas.drawArc(oval, -90, 360f * Math.min(1f, shown / (float) height), false, paint);
		}
	}
}
