/*
 * Turns touches on a 3x3 grid into an ordered list of cells. onTouchEvent maps each event to a
 * cell and adds it once, when the touch is near its centre. It tells the listener when a touch
 * starts, as each cell is added, and when the finger lifts. pattern and used hold the same cells
 * as a list and as a grid; clearPattern resets both, and onDraw paints from both. Listeners get
 * copies of the list, so later touches leave what they hold unchanged.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 gesture lock: the finger joins cells; lifting it reports the pattern (a List of Cell).
 */
public class LockPatternView extends View {

	public enum DisplayMode {
		Correct, Animate, Wrong
	}

	public static class Cell {
		public final int row;
		public final int column;

		public Cell(int row, int column) {
			this.row = row;
			this.column = column;
		}
	}

	public interface OnPatternListener {
		void onPatternStart();

		void onPatternCleared();

		void onPatternCellAdded(List pattern);

		void onPatternDetected(List pattern);
	}

	private OnPatternListener listener;
	private final List<Cell> pattern = new ArrayList<Cell>();
	/**
	 * Holds the same cells as pattern, so the check that stops a cell from being added twice takes
	 * constant time.
	 */
	private final boolean[][] used = new boolean[3][3];
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LockPatternView(Context context) {
		super(context);
	}

	public void setOnPatternListener(OnPatternListener listener) {
		this.listener = listener;
	}

	public void clearPattern() {
		pattern.clear();
		for (boolean[] row : used) {
			java.util.Arrays.fill(row, false);
		}
		invalidate();
		if (listener != null) {
			listener.onPatternCleared();
		}
	}

	private float cellSize() {
		return Math.min(getWidth(), getHeight()) / 3f;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float size = cellSize();
		// Before layout the cell size is 0, so touches are refused.
		if (size <= 0) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// A new touch drops the previous pattern first, so onPatternCleared always comes
			// before onPatternStart.
			clearPattern();
			if (listener != null) {
				listener.onPatternStart();
			}
		}
		// Example: with a cell size of 100, a touch at (250, 130) gives row 1, column 2. The
		// centre is at (250, 150), so dx is 0 and dy is -20, and 400 is below 10000/9, which is
		// about 1111, so the cell counts.
		int row = (int) (event.getY() / size);
		int col = (int) (event.getX() / size);
		float dx = event.getX() - (col + 0.5f) * size;
		float dy = event.getY() - (row + 0.5f) * size;
		// a cell counts when the finger is within 1/3 of a cell from its centre
		if (row >= 0 && row < 3 && col >= 0 && col < 3 && !used[row][col] && dx * dx + dy * dy < size * size / 9) {
			used[row][col] = true;
			pattern.add(new Cell(row, col));
			invalidate();
			if (listener != null) {
				listener.onPatternCellAdded(new ArrayList<Cell>(pattern));
			}
		}
		// Fires only if at least one cell was joined; a touch that hits no cell ends with no
		// detection.
		if (event.getAction() == MotionEvent.ACTION_UP && !pattern.isEmpty() && listener != null) {
			listener.onPatternDetected(new ArrayList<Cell>(pattern));
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float size = cellSize();
		for (int r = 0; r < 3; r++) {
			for (int c = 0; c < 3; c++) {
				paint.setStyle(used[r][c] ? Paint.Style.FILL : Paint.Style.STROKE);
				paint.setColor(Color.parseColor("#028ad7"));
				canvas.drawCircle((c + 0.5f) * size, (r + 0.5f) * size, size / 4, paint);
			}
		}
		// Joins each pair of cells in the order they were added, with the blue paint left over
		// from the circles.
		for (int i = 1; i < pattern.size(); i++) {
			Cell a = pattern.get(i - 1);
			Cell b = pattern.get(i);
			canvas.drawLine((a.column + 0.5f) * size, (a.row + 0.5f) * size, (b.column + 0.5f) * size,
					(b.row + 0.5f) * size, paint);
		}
	}
}
