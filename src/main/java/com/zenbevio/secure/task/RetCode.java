package com.zenbevio.secure.task;

/**
 * ret_code values of the pay server that the SDK branches on. Codes 10xx are also written by the
 * SDK itself into a PayResult (1007 no bound card, 1008 invalid card, 1011 password mode).
 */
public enum RetCode {
	SUCCESS("0000"),
	// the pay request sent an SMS code; the pay is confirmed with it
	SMS_SENT("8000"),
	// card details (add_pay_para mask) are needed before the SMS can be sent
	NEED_COMPLETE("8001"),
	// the pay was refused; the host gets this as the result
	PAY_FAILURE("1001"),
	NOT_SUPPORT_BANKCARD("1009");

	/**
	 * Compared as a string with String.equals against ret_code, so the leading zeros of "0000"
	 * must match.
	 */
	public final String code;

	RetCode(String code) {
		this.code = code;
	}
}
