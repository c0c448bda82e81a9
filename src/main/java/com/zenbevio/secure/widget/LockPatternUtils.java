/*
 * Converts between a list of cells and a string of digits; the two methods undo each other for
 * cells in the 3x3 grid.
 */
package com.zenbevio.secure.widget;

import java.util.ArrayList;
import java.util.List;

/**
 * A pattern as a string of cell numbers 0-8 (row * 3 + column), e.g. "0124".
 */
public class LockPatternUtils {

	public static String patternToString(List pattern) {
		StringBuilder sb = new StringBuilder();
		for (Object o : pattern) {
			LockPatternView.Cell cell = (LockPatternView.Cell) o;
			sb.append(cell.row * 3 + cell.column);
		}
		return sb.toString();
	}

	public static List<LockPatternView.Cell> stringToPattern(String s) {
		List<LockPatternView.Cell> cells = new ArrayList<LockPatternView.Cell>();
		for (int i = 0; i < s.length(); i++) {
			// Expects the digits 0-8. '5' gives row 1, column 2, while '9' would give row 3,
			// outside the grid.
			int n = s.charAt(i) - '0';
			cells.add(new LockPatternView.Cell(n / 3, n % 3));
		}
		return cells;
	}
}
