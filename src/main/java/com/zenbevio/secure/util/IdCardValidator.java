/*
 * Checks a resident ID number. A 15-digit number passes when digits 6-11, read as a yyMMdd date
 * with "19" put in front, form a real date. An 18-character number needs a real yyyyMMdd date in
 * characters 6-13 and a last character that matches the check character chosen by the weighted
 * digit sum.
 */
package com.zenbevio.secure.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Resident ID number check: 18 characters with the GB 11643 check digit, or the old 15 digits.
 */
public class IdCardValidator {

	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final String CHECK = "10X98765432";

	public static boolean isValidIdNo(String idNo) {
		if (idNo == null) {
			return false;
		}
		if (idNo.matches("\\d{15}")) {
			return isDate("19" + idNo.substring(6, 12));
		}
		if (!idNo.matches("\\d{17}[0-9Xx]") || !isDate(idNo.substring(6, 14))) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idNo.charAt(i) - '0') * WEIGHTS[i];
		}
		// A remainder of 2 picks 'X'; toUpperCase lets a typed lower-case x match it too.
		return CHECK.charAt(sum % 11) == Character.toUpperCase(idNo.charAt(17));
	}

	private static boolean isDate(String yyyyMMdd) {
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.US);
		f.setLenient(false);
		try {
			f.parse(yyyyMMdd);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}
}
