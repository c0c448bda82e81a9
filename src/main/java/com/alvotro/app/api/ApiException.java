package com.alvotro.app.api;

/**
 * A reply whose returnCode is not a success.
 */
public class ApiException extends RuntimeException {
	private final String code;

	/**
	 * The code is also the message, so logs show it without getCode.
	 */
	public ApiException(String code) {
		super(code);
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
