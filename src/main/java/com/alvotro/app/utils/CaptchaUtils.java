package com.alvotro.app.utils;

import java.util.Random;

/**
 * The picture code shown on the register screen. Lower case only, because the screen lower-cases
 * the user's input before comparing it with the shown code.
 */
public class CaptchaUtils {
	/**
	 * Leaves out the look-alike characters i, l, o, 0 and 1, giving 31 characters.
	 */
	private static final String CHARS = "abcdefghjkmnpqrstuvwxyz23456789";
	private static final Random random = new Random();

	public static String generateCaptcha() {
		StringBuilder code = new StringBuilder();
		// Four picks from 31 characters give 31^4 = 923,521 possible codes.
		for (int i = 0; i < 4; i++) {
			code.append(CHARS.charAt(random.nextInt(CHARS.length())));
		}
		return code.toString();
	}
}
