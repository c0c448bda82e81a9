package com.zenbevio.secure.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CardValidator {

	/** 2 to 20 Chinese or Latin letters, "·" allowed between names. */
	public static boolean isValidName(String name) {
		// Spaces and "•" are allowed anywhere, even at the ends, and count toward the 20.
		return name != null && name.matches("[\\u4e00-\\u9fa5A-Za-z·• ]{2,20}");
	}

	/** An ID validity date as yyyyMMdd, or "长期" (long term, set by the check box). */
	public static boolean isValidDate(String date) {
		// The literal is checked before null. Null then fails the pattern test.
		if ("长期".equals(date)) {
			return true;
		}
		if (date == null || !date.matches("\\d{8}")) {
			return false;
		}
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.US);
		// Not lenient, so an impossible day such as 30 February is refused instead of rolled over.
		f.setLenient(false);
		try {
			f.parse(date);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}

	/** A mainland mobile number: 11 digits starting with 1. */
	public static boolean isValidPhone(String phone) {
		// Digits only. Spaces from the formatted phone input must be removed first.
		return phone != null && phone.matches("1\\d{10}");
	}
}
