/*
 * Draws a row of equal-width segments whose titles come from the pipe-separated texts attribute,
 * fills the selected one, and turns a touch release into a selection. The constructor fills texts
 * once. onMeasure asks for 90dp per segment and 32dp of height. Both onDraw and onTouchEvent
 * divide the real width evenly by texts.length, so the drawn areas and the hit areas line up. Only
 * selectedIndex is shared by drawing and touch; an index outside 0..texts.length-1 leaves every
 * segment outlined.
 */
package com.alvotro.app.widget.selector;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alvotro.app.R;

/**
 * Row of segments whose titles come from the texts attribute ("a|b|c"). The selected one is filled;
 * a tap selects a segment and reports its index.
 */
public class SegmentControl extends View {
	/**
	 * Stays empty when the attribute is absent; with no texts, onDraw draws nothing and touches
	 * select nothing.
	 */
	private String[] texts = new String[0];
	private int selectedIndex;
	private OnSegmentControlClickListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public interface OnSegmentControlClickListener {
		void onSegmentControlClick(int index);
	}

	public SegmentControl(Context context) {
		this(context, null);
	}

	public SegmentControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentControl);
		String value = a.getString(R.styleable.SegmentControl_texts);
		a.recycle();
		if (value != null)
			texts = value.split("\\|");
		// 14sp is turned into pixels with scaledDensity, so the user's font scale applies.
		paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setSelectedIndex(int index) {
		selectedIndex = index;
		invalidate();
	}

	public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && texts.length > 0) {
			// Even split of the width, e.g. width 300 with 3 segments and x 250 gives 250*3/300 =
			// 2.5, truncated to 2; x equal to the width gives 3, which the range check drops.
			int index = (int) (event.getX() * texts.length / getWidth());
			if (index >= 0 && index < texts.length) {
				setSelectedIndex(index);
				if (listener != null)
					listener.onSegmentControlClick(index);
			}
		}
		// Every event is consumed, including ACTION_DOWN; otherwise the view would not receive the
		// rest of the gesture and ACTION_UP would never arrive.
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// Math.max(1, ...) keeps a 90dp width for an empty control; resolveSize lets an exact or
		// at-most spec from the parent override the wanted size.
		setMeasuredDimension(resolveSize((int) (90 * density * Math.max(1, texts.length)), widthMeasureSpec),
				resolveSize((int) (32 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (texts.length == 0)
			return;
		int color = getResources().getColor(R.color.theme_color);
		float stroke = getResources().getDisplayMetrics().density;
		// One stroke width is removed so the half-stroke outline on each outer edge stays inside
		// the view, e.g. width 301 at density 1 with 3 segments gives w 100 and rects spanning 0.5
		// to 300.5.
		float w = (getWidth() - stroke) / texts.length, h = getHeight();
		paint.setStrokeWidth(stroke);
		for (int i = 0; i < texts.length; i++) {
			rect.set(stroke / 2 + i * w, stroke / 2, stroke / 2 + (i + 1) * w, h - stroke / 2);
			paint.setColor(color);
			paint.setStyle(i == selectedIndex ? Paint.Style.FILL : Paint.Style.STROKE);
			canvas.drawRect(rect, paint);
			paint.setStyle(Paint.Style.FILL);
			// White text on the filled segment, theme colour on the outlined ones.
			paint.setColor(i == selectedIndex ? 0xFFFFFFFF : color);
			// ascent is negative, so subtracting half of (descent + ascent) moves the baseline
			// down until the text is vertically centred on the rect.
			canvas.drawText(texts[i], rect.centerX(), rect.centerY() - (paint.descent() + paint.ascent()) / 2, paint);
		}
	}
}
