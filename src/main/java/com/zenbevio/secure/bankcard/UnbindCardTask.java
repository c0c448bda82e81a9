/*
 * Posts the agreement number and order flag to /unbind. On success the card leaves the owner's
 * BasicInfo, the list redraws and the server's ret_msg is shown as a toast.
 */
package com.zenbevio.secure.bankcard;

import android.content.Context;
import android.widget.Toast;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.task.BaseTask;

import org.json.JSONObject;

/** Unbinds a card: args [agreement number, "1" if it has an order]; the list loses it. */
class UnbindCardTask extends BaseTask {

	final BankCardListActivity owner;
	final BankCard card;

	UnbindCardTask(BankCardListActivity list, Context context, PayInfo payInfo, String desc, BankCard card) {
		super(context, payInfo, null, desc, "/unbind", "agreementno", "has_order");
		owner = list;
		this.card = card;
	}

	@Override
	public void onSuccess(JSONObject response) {
		// BankCard does not override equals, so remove only drops this exact object taken from
		// bindcards.
		owner.basicInfo.bindcards.remove(card);
		owner.refreshBindList();
		Toast.makeText(context, response.optString("ret_msg"), Toast.LENGTH_SHORT).show();
	}
}
