/*
 * Posts the token sign to /token/sign with only the order fields, and passes the full answer on as
 * a PayResult or to onRequestFailed.
 */
package com.zenbevio.secure.task.token;

import android.content.Context;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.task.BaseTask;

import org.json.JSONObject;

/** Second step of a token sign: the sign itself. */
public class TokenSignInitBase extends BaseTask {

	public TokenSignInitBase(Context context, PayRequest request) {
		// payInfo is null here, so request must be non-null.
		super(context, null, request, null, "/token/sign");
	}

	@Override
	public void onSuccess(JSONObject response) {
		onPaySuccess(new PayResult(response.toString()));
	}

	@Override
	public void onError(JSONObject response, String retCode, String retMsg) {
		// No toast: every failure, an unreachable server included, goes only to onRequestFailed.
		onRequestFailed(response, retCode, retMsg);
	}

	public void onPaySuccess(PayResult payResult) {
	}

	public void onRequestFailed(JSONObject response, String retCode, String retMsg) {
	}
}
