/*
 * Accepts 1 then 3, 4, 5, 6, 8 or 9 and nine digits, or 17 then 0, 1, 3, 6, 7 or 8 and eight
 * digits.
 */
package com.alvotro.app.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PhoneValidator {

	/**
	 * 验证手机号码
	 */
	public static boolean isValidPhone(String value) {
		String regex = "^([1][345689][0-9]{9})|([1][7][013678]{1}[0-9]{8})$";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(value);
		return m.matches();
	}
}
