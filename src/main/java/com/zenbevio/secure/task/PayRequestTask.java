/*
 * Posts a card payment to /pay and sorts the answer into one of several callbacks. The body
 * carries the order fields, up to four positional args, the card's fields and, when given, the
 * risk record; onStart runs first, on the caller's thread. onResponse checks the code in a fixed
 * order. A network failure and the base error route both end in onPayError, which toasts the
 * message by default.
 */
package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pay with a card: args [mod_passwd, pay password, SMS code ("" asks for the code), card mode]
 * plus the card and the risk records. The answer picks the callback: paid, SMS sent, card details
 * needed (add_pay_para), refused, cancelled, help flags (binary_help), or another error.
 */
public class PayRequestTask extends BaseTask {

	private final BankCard card;
	private final JSONObject fk;

	public PayRequestTask(Context context, PayInfo payInfo, BankCard card, String desc, boolean needVoiceDialog) {
		this(context, payInfo, card, desc, (JSONObject) null);
	}

	public PayRequestTask(Context context, PayInfo payInfo, BankCard card, String desc) {
		this(context, payInfo, card, desc, (JSONObject) null);
	}

	/** The int is no progress text: the SMS request of the pay form. */
	public PayRequestTask(Context context, PayInfo payInfo, BankCard card, int noProgress, JSONObject fk) {
		// A null desc means no progress dialog is shown.
		this(context, payInfo, card, null, fk);
	}

	private PayRequestTask(Context context, PayInfo payInfo, BankCard card, String desc, JSONObject fk) {
		super(context, payInfo, null, desc, "/pay", "mod_passwd", "pay_passwd", "verify_code", "card_mode");
		this.card = card;
		this.fk = fk;
	}

	@Override
	protected void fillRequest(JSONObject request, String[] args) throws JSONException {
		// card must be non-null, because fillRequest reads it when the request is built.
		request.put("card_no", card.cardno);
		request.put("bankcode", card.bankcode);
		request.put("cardtype", card.cardtype);
		request.put("acct_name", card.acctname);
		request.put("id_no", card.idCard);
		request.put("id_type", card.idtype);
		request.put("bind_mob", card.bind_mob);
		request.put("cvv2", card.cvv2);
		request.put("validate", card.validate);
		request.put("certificate_validity", card.certificate_validity);
		request.put("agreementno", card.agreementno);
		// risk_item goes as a JSON string, not a nested object, and is left out when fk is null.
		if (fk != null) {
			request.put("risk_item", fk.toString());
		}
	}

	@Override
	public void startTask(String... args) {
		onStart();
		super.startTask(args);
	}

	@Override
	protected void onResponse(JSONObject response) {
		// A null answer goes to the base handler, which builds the network-failure answer and
		// reaches onPayError through the onError override.
		if (response == null) {
			super.onResponse(null);
			return;
		}
		String code = response.optString("ret_code", "");
		String msg = response.optString("ret_msg", "");
		// Order matters: code 1001 with binary_help "0100" goes to onPayFailure, because the help
		// check comes only after the fixed codes and the 888888 suffix; onBinaryHelp sees only
		// unmatched codes whose binary_help holds a '1'.
		if (RetCode.SUCCESS.code.equals(code)) {
			onPaySuccess(new PayResult(response.toString()));
		} else if (RetCode.SMS_SENT.code.equals(code)) {
			// The server's message is passed on before the SMS prompt.
			onPayMessage(msg);
			onPaySmsRequired();
		} else if (RetCode.NEED_COMPLETE.code.equals(code)) {
			onCompleteRequired(response);
		} else if (RetCode.PAY_FAILURE.code.equals(code)) {
			onPayFailure(new PayResult(response.toString()), code, msg);
		} else if (code.endsWith("888888")) {
			onCancelResult(response.toString());
		} else if (response.optString("binary_help", "").indexOf('1') >= 0) {
			onBinaryHelp(response);
		} else {
			onPayError(response, code, msg);
		}
	}

	@Override
	public void onError(JSONObject response, String retCode, String retMsg) {
		onPayError(response, retCode, retMsg);
	}

	public void onStart() {
	}

	public void onPaySuccess(PayResult payResult) {
	}

	public void onPayFailure(PayResult payResult, String code, String msg) {
	}

	public void onPayMessage(String message) {
	}

	public void onPayError(JSONObject response, String code, String msg) {
		super.onError(response, code, msg);
	}

	public void onCancelResult(String cancelResult) {
	}

	public void onPaySmsRequired() {
	}

	public void onCompleteRequired(JSONObject response) {
	}

	public void onBinaryHelp(JSONObject response) {
	}
}
