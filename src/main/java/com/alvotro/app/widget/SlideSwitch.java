/*
 * Draws a pill-shaped on/off switch whose look depends only on the opened flag. A tap does not
 * change that flag. Instead, performClick asks the listener for toggleToOff when open or
 * toggleToOn when closed. The owner must then call setOpened to move the knob, so a change it
 * declines simply never shows.
 */
package com.alvotro.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.alvotro.app.R;

/**
 * On/off switch. A tap only reports the wanted change (toggleToOn/toggleToOff); the switch moves
 * when its owner calls setOpened.
 */
public class SlideSwitch extends View {
	private boolean opened;
	private OnStateChangedListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public interface OnStateChangedListener {
		void toggleToOn(SlideSwitch view);

		void toggleToOff(SlideSwitch view);
	}

	public SlideSwitch(Context context) {
		this(context, null);
	}

	public SlideSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Being clickable is what lets taps reach performClick.
		setClickable(true);
	}

	public void setOpened(boolean opened) {
		this.opened = opened;
		invalidate();
	}

	public void setOnStateChangedListener(OnStateChangedListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean performClick() {
		// The parent's click handling runs first and its result is returned unchanged; the
		// listener call only adds to it.
		boolean handled = super.performClick();
		if (listener != null) {
			if (opened)
				listener.toggleToOff(this);
			else
				listener.toggleToOn(this);
		}
		return handled;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// Asks for 50 x 30 dp, but resolveSize lets an exact or smaller parent size win; at
		// density 2 the request is 100 x 60 px.
		setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
				resolveSize((int) (30 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The knob is inset by a twelfth of the height; for a 60 px tall switch pad is 5 and the
		// knob radius 25.
		float h = getHeight(), w = getWidth(), pad = h / 12;
		rect.set(0, 0, w, h);
		paint.setColor(opened ? getResources().getColor(R.color.theme_color) : getResources().getColor(R.color.widget_gray));
		canvas.drawRoundRect(rect, h / 2, h / 2, paint);
		paint.setColor(0xFFFFFFFF);
		float r = h / 2 - pad;
		// The knob centre sits half a height from the left or right end, so it lines up with the
		// rounded cap of the track.
		canvas.drawCircle(opened ? w - h / 2 : h / 2, h / 2, r, paint);
	}
}
