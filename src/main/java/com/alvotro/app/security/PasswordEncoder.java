package com.alvotro.app.security;

import java.security.MessageDigest;

/**
 * Passwords leave the app only as the lower-case hex MD5 of their text.
 */
public class PasswordEncoder {

	public static String encode(String password) {
		try {
			// UTF-8 bytes make non-ASCII passwords hash the same on every device. A null password
			// throws.
			byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// & 0xff keeps negative bytes in 00-ff, so 16 digest bytes give 32 hex characters.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
