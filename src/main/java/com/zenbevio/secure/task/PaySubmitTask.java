package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.SignCardMode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pay with the card typed in (BankItem with card_no, name, ID) or, without one, the order's card:
 * args [SMS code ("" asks for the code), phone, expiry MMYY, CVV2, user no].
 */
public class PaySubmitTask extends BaseTask {

	private final BankItem bankItem;

	public PaySubmitTask(Context context, PayInfo payInfo, String desc) {
		this(context, payInfo, desc, null);
	}

	public PaySubmitTask(Context context, PayInfo payInfo, String desc, BankItem bankItem) {
		// The arg names give the order of args in startTask.
		super(context, payInfo, null, desc, "/paysubmit", "verify_code", "bind_mob", "validate", "cvv2",
				"oid_userno");
		this.bankItem = bankItem;
	}

	@Override
	protected void fillRequest(JSONObject request, String[] args) throws JSONException {
		// A typed-in card takes precedence over the order's card. id_type is sent only for a
		// typed-in card.
		if (bankItem != null) {
			request.put("card_no", bankItem.card_no);
			request.put("acct_name", bankItem.acct_name);
			request.put("id_no", bankItem.id_no);
			request.put("id_type", bankItem.id_type);
			request.put("bankcode", bankItem.bankcode);
		} else {
			request.put("card_no", payRequest.bank_no);
			request.put("acct_name", payRequest.acct_name);
			request.put("id_no", payRequest.id_no);
			SignCardMode mode = payInfo.getmSignCardMode();
			// With no sign card mode the bankcode is sent as "".
			request.put("bankcode", mode != null ? mode.bankcode : "");
		}
	}

	/** A binary_help with a "1" marks the fields the server doubts; other errors are toasted. */
	@Override
	public void onError(JSONObject response, String retCode, String retMsg) {
		// Only a "1" somewhere in binary_help counts. A missing field reads as "" and goes to the
		// base handling.
		if (response.optString("binary_help", "").indexOf('1') >= 0) {
			onMultipleResult(response);
		} else {
			super.onError(response, retCode, retMsg);
		}
	}

	/**
	 * Does nothing by default; override it to mark the doubted fields.
	 */
	public void onMultipleResult(JSONObject response) {
	}
}
