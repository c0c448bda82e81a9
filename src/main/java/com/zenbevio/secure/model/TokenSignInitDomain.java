package com.zenbevio.secure.model;

import org.json.JSONObject;

/** The server's answer to a token sign init, kept as it came. */
public class TokenSignInitDomain {

	public final JSONObject json;

	/**
	 * Keeps the caller's JSONObject itself, so later changes to it show here.
	 */
	public TokenSignInitDomain(JSONObject json) {
		this.json = json;
	}
}
