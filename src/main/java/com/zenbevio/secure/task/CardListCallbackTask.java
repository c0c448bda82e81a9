/*
 * Posts to /cardlist with a product id and a bank code, and hands the parsed card kinds to
 * onCardsLoaded.
 */
package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.PayInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The card kinds the partner supports for one bank (shown with the service agreement).
 */
public class CardListCallbackTask extends BaseTask {

	private final String proId;
	private final String bankcode;

	public CardListCallbackTask(Context context, String proId, PayInfo payInfo, String bankcode,
			boolean needVoiceDialog) {
		// No argument names are given, so startTask args are ignored; the body gets its extra
		// fields only from fillRequest.
		super(context, payInfo, null, null, "/cardlist");
		this.proId = proId;
		this.bankcode = bankcode;
	}

	@Override
	protected void fillRequest(JSONObject request, String[] args) throws org.json.JSONException {
		// A null proId falls back to the order's pay_chnl.
		request.put("pro_id", proId == null ? payRequest.pay_chnl : proId);
		request.put("bankcode", bankcode);
	}

	@Override
	public void onSuccess(JSONObject response) {
		// A missing card_list gives an empty list rather than an error.
		List<BankItem> list = new ArrayList<BankItem>();
		JSONArray items = response.optJSONArray("card_list");
		for (int i = 0; items != null && i < items.length(); i++) {
			list.add(BankItem.fromJson(items.optJSONObject(i)));
		}
		onCardsLoaded(list);
	}

	public void onCardsLoaded(List cards) {
	}
}
