/*
 * Gallery that runs an AutoScrollTask on a Timer every 3000 ms after a 3000 ms delay, stops it
 * while detached from the window, and turns each fling into a single one-item step.
 */
package com.alvotro.app.utils;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings({ "deprecation", "unchecked", "rawtypes", "unused" })
public class MyGallery extends Gallery {

    final Handler handler = new GalleryHandler(this);

    private Timer timer = new Timer();

	public MyGallery(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Both constructors must create and schedule the task; after a detach it is created and
        // scheduled again when the view is reattached.
        scrollTask = new AutoScrollTask(this);
        timer.schedule(scrollTask, 3000, 3000);
    }

    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);

        scrollTask = new AutoScrollTask(this);
        timer.schedule(scrollTask, 3000, 3000);
    }

    private boolean isSwipeRight(MotionEvent event1, MotionEvent event2) {
        return event2.getX() > event1.getX();
    }

    private TimerTask scrollTask;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check stops the first attach, which follows construction with a live Timer,
        // from scheduling a second task.
        if (timer == null) {
            timer = new Timer();
            scrollTask = new AutoScrollTask(this);
            timer.schedule(scrollTask, 3000, 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            // A cancelled Timer cannot take new tasks, so it is dropped here and rebuilt on the
            // next attach.
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        // A swipe toward the right maps to DPAD_LEFT, the previous item, and equal X counts as
        // leftward; returning true without calling super replaces the built-in momentum scroll.
        int direction = isSwipeRight(event1, event2) ?
                KeyEvent.KEYCODE_DPAD_LEFT :
                KeyEvent.KEYCODE_DPAD_RIGHT;
        onKeyDown(direction, null);
        return true;
    }
}
