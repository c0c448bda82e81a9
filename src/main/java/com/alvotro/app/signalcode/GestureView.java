/*
 * Draws a square 3x3 pad, turns touches into an ordered list of nodes and reports each finished
 * stroke through a SignalCodeListener. onTouchEvent resets the path on a down event, adds every
 * node the finger enters, and on the up event has finishGesture build the digit string. onDraw
 * repaints everything from that same path, the last touch point and the error flag. clearGesture
 * empties the path either at once or after a red pause, always through the one shared ClearTask.
 */
package com.alvotro.app.signalcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Gesture (lock-pattern) pad of 3x3 nodes numbered 1-9. A finished stroke gives the numbers of the
 * nodes it crossed: in verify mode it is compared with passWord (checkedSuccess/checkedFail),
 * otherwise it is handed over by onGestureCodeInput.
 */
public class GestureView extends View {
	private static final int COLOR_NORMAL = 0xFFCCCCCC;
	private static final int COLOR_SELECTED = 0xFF39B54A;
	private static final int COLOR_ERROR = 0xFFE8423F;

	private final boolean isVerify;
	private final String passWord;
	private final SignalCodeListener listener;
	/**
	 * Node numbers 1-9 in the order they were crossed, each at most once.
	 */
	private final List<Integer> path = new ArrayList<Integer>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * A single instance, so removeCallbacks can cancel a delayed clear that is still pending.
	 */
	private final Runnable clearTask = new ClearTask();
	private float touchX, touchY;
	private boolean drawing;
	private boolean error;

	public GestureView(Context context, boolean isVerify, String passWord, SignalCodeListener listener) {
		super(context);
		this.isVerify = isVerify;
		this.passWord = passWord;
		this.listener = listener;
	}

	/** Clears the drawn gesture after delayTime ms; a delayed clear shows the gesture as wrong meanwhile. */
	public void clearGesture(long delayTime) {
		// Drops any earlier pending clear, so only the latest delay counts.
		removeCallbacks(clearTask);
		if (delayTime > 0) {
			error = true;
			invalidate();
			postDelayed(clearTask, delayTime);
		} else {
			clearTask.run();
		}
	}

	private class ClearTask implements Runnable {
		@Override
		public void run() {
			path.clear();
			error = false;
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Keeps the pad square. When the height is unspecified, as inside a scroll view, the width
		// alone sets the side.
		int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			size = MeasureSpec.getSize(widthMeasureSpec);
		}
		setMeasuredDimension(size, size);
	}

	private float cell() {
		return Math.min(getWidth(), getHeight()) / 3f;
	}

	private float centerX(int node) {
		// The column comes from (node - 1) % 3 and the row from (node - 1) / 3. For example, on a
		// 300 px pad the cell is 100 and node 5 is centred at (150, 150).
		return ((node - 1) % 3 + 0.5f) * cell();
	}

	private float centerY(int node) {
		return ((node - 1) / 3 + 0.5f) * cell();
	}

	/** The node under (x, y), or 0. */
	private int nodeAt(float x, float y) {
		// The hit radius is 30% of a cell (30 px for a cell of 100). That is less than half a
		// cell, so the circles never overlap and at most one node can match.
		float radius = cell() * 0.3f;
		for (int node = 1; node <= 9; node++) {
			float dx = x - centerX(node), dy = y - centerY(node);
			if (dx * dx + dy * dy <= radius * radius)
				return node;
		}
		return 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		touchX = event.getX();
		touchY = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A new touch cancels any pending red clear and starts a fresh path.
			removeCallbacks(clearTask);
			path.clear();
			error = false;
			drawing = true;
			addNode();
			break;
		case MotionEvent.ACTION_MOVE:
			addNode();
			break;
		case MotionEvent.ACTION_UP:
			drawing = false;
			addNode();
			// A tap or stroke that touched no node reports nothing.
			if (!path.isEmpty())
				finishGesture();
			break;
		case MotionEvent.ACTION_CANCEL:
			// A cancelled stroke keeps its nodes on screen but is never reported.
			drawing = false;
			break;
		}
		invalidate();
		// Returning true keeps the move and up events of this stroke coming to this view.
		return true;
	}

	private void addNode() {
		int node = nodeAt(touchX, touchY);
		if (node != 0 && !path.contains(node))
			path.add(node);
	}

	private void finishGesture() {
		StringBuilder code = new StringBuilder();
		for (Integer node : path)
			code.append(node);
		if (isVerify) {
			if (code.toString().equals(passWord))
				listener.checkedSuccess();
			else
				listener.checkedFail();
		} else {
			listener.onGestureCodeInput(code.toString());
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = cell() * 0.3f;
		int active = error ? COLOR_ERROR : COLOR_SELECTED;
		paint.setStrokeWidth(cell() * 0.04f);
		// lines between the crossed nodes, then to the finger while drawing
		paint.setColor(active);
		for (int i = 1; i < path.size(); i++)
			canvas.drawLine(centerX(path.get(i - 1)), centerY(path.get(i - 1)),
					centerX(path.get(i)), centerY(path.get(i)), paint);
		if (drawing && !path.isEmpty()) {
			int last = path.get(path.size() - 1);
			canvas.drawLine(centerX(last), centerY(last), touchX, touchY, paint);
		}
		for (int node = 1; node <= 9; node++) {
			boolean selected = path.contains(node);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(selected ? active : COLOR_NORMAL);
			canvas.drawCircle(centerX(node), centerY(node), radius, paint);
			if (selected) {
				paint.setStyle(Paint.Style.FILL);
				canvas.drawCircle(centerX(node), centerY(node), radius / 3, paint);
			}
		}
	}
}
