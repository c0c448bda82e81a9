package com.zenbevio.secure.constant;

/** Channels an order comes from (pay_chnl). */
public enum PayChannel {
	/**
	 * The code is the string sent as pay_chnl; getCode returns it unchanged.
	 */
	PHONE_CHNL("10");

	private final String code;

	PayChannel(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
