package com.zenbevio.secure.bankcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.task.BaseTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Change a card's reserved phone: args [phone] send the SMS code to it, [phone, code] confirm it;
 * then the page returns the new phone (intent_extra_phone_num) to its caller.
 */
class SendSmsTask extends BaseTask {

	final BindCardSmsPage page;
	final BankCard card;
	private String[] args;

	SendSmsTask(BindCardSmsPage p, Context context, PayInfo payInfo, BankCard card) {
		super(context, payInfo, null, null, "/bindmob", "bind_mob", "verify_code");
		page = p;
		this.card = card;
	}

	@Override
	protected void fillRequest(JSONObject request, String[] args) throws JSONException {
		// Kept for onSuccess, which tells a code request from a confirm by the argument count.
		this.args = args;
		request.put("card_no", card.cardno);
		request.put("agreementno", card.agreementno);
	}

	@Override
	public void onSuccess(JSONObject response) {
		// One argument was a code request: only the server's message shows and the page stays
		// open.
		if (args.length < 2) {
			Toast.makeText(context, response.optString("ret_msg"), Toast.LENGTH_SHORT).show();
			return;
		}
		Intent data = new Intent();
		// args[0] is the new phone the user confirmed.
		data.putExtra("intent_extra_phone_num", args[0]);
		page.activity.setResult(Activity.RESULT_OK, data);
		page.activity.finish();
	}
}
