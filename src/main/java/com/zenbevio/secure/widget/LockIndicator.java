/*
 * Draws a preview of a copied list of LockPatternView cells. setPattern and clearPattern replace
 * the copy, and setDisplayMode picks the colour. Each change calls invalidate, so onDraw repaints.
 * onDraw draws nine circles, filled for cells in the pattern and outlined for the rest, red in
 * Wrong mode and blue in every other mode.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Small 3x3 preview of the pattern drawn first, shown while it is drawn again.
 */
public class LockIndicator extends View {

	private final List<LockPatternView.Cell> pattern = new ArrayList<LockPatternView.Cell>();
	private LockPatternView.DisplayMode mode = LockPatternView.DisplayMode.Correct;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LockIndicator(Context context) {
		super(context);
	}

	public void clearPattern() {
		pattern.clear();
		invalidate();
	}

	public void setPattern(List cells) {
		pattern.clear();
		pattern.addAll(cells);
		invalidate();
	}

	public void setDisplayMode(LockPatternView.DisplayMode mode) {
		this.mode = mode;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The grid fits the smaller side. On a 300x240 view each cell is 80 px, so the centres
		// fall at 40, 120 and 200, with radius 20.
		float size = Math.min(getWidth(), getHeight()) / 3f;
		paint.setColor(mode == LockPatternView.DisplayMode.Wrong ? Color.RED : Color.parseColor("#028ad7"));
		for (int r = 0; r < 3; r++) {
			for (int c = 0; c < 3; c++) {
				boolean on = false;
				for (LockPatternView.Cell cell : pattern) {
					on |= cell.row == r && cell.column == c;
				}
				paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
				canvas.drawCircle((c + 0.5f) * size, (r + 0.5f) * size, size / 4, paint);
			}
		}
	}
}
