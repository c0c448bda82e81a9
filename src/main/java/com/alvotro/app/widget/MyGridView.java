package com.alvotro.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Full-height grid that turns a horizontal swipe into a page change: right to left calls goNext,
 * left to right calls goPre. Taps still reach the items.
 */
public class MyGridView extends MyGridViews {
	private IGoNextCallback goNextCallback;
	private IGoPreCallback goPreCallback;
	/**
	 * Where the current gesture went down, in view coordinates; read again on ACTION_UP.
	 */
	private float downX, downY;

	public interface IGoNextCallback {
		void goNext();
	}

	public interface IGoPreCallback {
		void goPre();
	}

	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setGoNextCallback(IGoNextCallback goNextCallback) {
		this.goNextCallback = goNextCallback;
	}

	public void setGopreCallback(IGoPreCallback goPreCallback) {
		this.goPreCallback = goPreCallback;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			float dx = ev.getX() - downX, dy = ev.getY() - downY;
			// a swipe is at least 50dp and more across than down
			if (Math.abs(dx) > 50 * getResources().getDisplayMetrics().density && Math.abs(dx) > Math.abs(dy)) {
				if (dx < 0 && goNextCallback != null)
					goNextCallback.goNext();
				else if (dx > 0 && goPreCallback != null)
					goPreCallback.goPre();
			}
		}
		// Always passed on, so the grid still scrolls and items still get taps; a swipe does not
		// consume the event.
		return super.dispatchTouchEvent(ev);
	}
}
