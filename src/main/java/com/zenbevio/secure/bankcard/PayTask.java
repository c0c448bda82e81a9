/*
 * Posts the typed card number to /cardcheck along with the agreement number of the page's tip
 * card. On a match the activity returns RESULT_OK and the page closes.
 */
package com.zenbevio.secure.bankcard;

import android.app.Activity;
import android.content.Context;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.task.BaseTask;

import org.json.JSONException;
import org.json.JSONObject;

/** Checks the full number typed against the bound card the page's tip names: args [card number]. */
class PayTask extends BaseTask {

	final PayInfoPage page;
	final String cardNo;

	PayTask(PayInfoPage p, Context context, PayInfo payInfo, String desc, String cardNo) {
		super(context, payInfo, null, desc, "/cardcheck", "card_no");
		page = p;
		this.cardNo = cardNo;
	}

	@Override
	protected void fillRequest(JSONObject request, String[] args) throws JSONException {
		// With no tip card the agreement number is sent as an empty string rather than being left
		// out, so the field is always present.
		request.put("agreementno", page.tipCard != null ? page.tipCard.agreementno : "");
	}

	@Override
	public void onSuccess(JSONObject response) {
		page.activity.setResult(Activity.RESULT_OK);
		page.finishPage();
	}
}
