package com.zenbevio.secure.model;

/** Request beans besides the host's PayRequest. */
public class RequestBeans {

	/** An order signed with the user's token instead of card details. */
	public static class TokenPayRequest extends PayRequest {
		/**
		 * As a PayRequest subclass it can be passed to BaseTask in place of the host's order.
		 */
		public String token = "";
	}
}
