package com.zenbevio.secure.util;

/**
 * Formats typed card and phone numbers with spaces and keeps the cursor after the same digit.
 */
public class CardFormatter {

	/** Text in, formatted text out; selection is the cursor, moved with the text. */
	public static class FormatResult {
		public String text;
		public int selection;

		public FormatResult(String text, int selection) {
			this.text = text;
			this.selection = selection;
		}
	}

	/** Card number in groups of 4: "6222 0212 3456 7890". */
	public static void formatBankNo(FormatResult result) {
		format(result, new int[] { 4, 8, 12, 16 });
	}

	/** Phone number as 3-4-4: "138 1234 5678". */
	public static void formatPhone(FormatResult result) {
		format(result, new int[] { 3, 7 });
	}

	private static void format(FormatResult result, int[] gaps) {
		String text = result.text;
		// Clamps the cursor into 0..length, so a stale selection cannot index past the text.
		int cursor = Math.max(0, Math.min(result.selection, text.length()));
		// digits before the cursor decide where it goes in the new text
		int digitsBefore = 0;
		StringBuilder digits = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Only spaces are dropped. Any other character is kept and counts as a digit.
			if (c != ' ') {
				digits.append(c);
				if (i < cursor) {
					digitsBefore++;
				}
			}
		}
		StringBuilder out = new StringBuilder();
		int newCursor = 0;
		int g = 0;
		for (int i = 0; i < digits.length(); i++) {
			// A space goes before the digit at each gap index. Digits past the last gap follow
			// with no more spaces.
			if (g < gaps.length && i == gaps[g]) {
				out.append(' ');
				g++;
			}
			out.append(digits.charAt(i));
			// The cursor goes after the last digit that was before it. "1381" with cursor 4 gives
			// "138 1" with cursor 5.
			if (i < digitsBefore) {
				newCursor = out.length();
			}
		}
		result.text = out.toString();
		result.selection = newCursor;
	}
}
