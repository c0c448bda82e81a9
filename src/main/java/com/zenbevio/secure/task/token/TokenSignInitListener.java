/*
 * Posts the user's token with the order fields to /token/signinit and wraps a successful answer,
 * as received, in a TokenSignInitDomain.
 */
package com.zenbevio.secure.task.token;

import android.content.Context;

import com.zenbevio.secure.model.RequestBeans.TokenPayRequest;
import com.zenbevio.secure.model.TokenSignInitDomain;
import com.zenbevio.secure.task.BaseTask;

import org.json.JSONException;
import org.json.JSONObject;

/** First step of a token sign: the server opens the sign for the user's token. */
public class TokenSignInitListener extends BaseTask {

	public TokenSignInitListener(Context context, TokenPayRequest request) {
		// payInfo is null, so request must be non-null; the constructor's parameter type also
		// makes the cast in fillRequest hold.
		super(context, null, request, null, "/token/signinit");
	}

	@Override
	protected void fillRequest(JSONObject request, String[] args) throws JSONException {
		request.put("token", ((TokenPayRequest) payRequest).token);
	}

	@Override
	public void onSuccess(JSONObject response) {
		onSignInitSuccess(new TokenSignInitDomain(response));
	}

	@Override
	public void onError(JSONObject response, String retCode, String retMsg) {
		// Failures, network ones included, bypass the base toast and go only to onRequestFailed.
		onRequestFailed(response, retCode, retMsg);
	}

	public void onSignInitSuccess(TokenSignInitDomain domain) {
	}

	public void onRequestFailed(JSONObject response, String retCode, String retMsg) {
	}
}
