package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.PayInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Card BIN query: args [first 10 digits of the card, "1" = for binding]. Answers the card kinds
 * (BankItem) that the prefix can be.
 */
public class BankListQueryBase extends BaseTask {

	/** The prefix being queried. */
	public String queryCardNo = "";

	public BankListQueryBase(Context context, PayInfo payInfo, String desc) {
		super(context, payInfo, null, desc, "/bankcardbin", "card_no", "flag_bind");
	}

	/** The int is no progress text: the query runs while the user types. */
	public BankListQueryBase(Context context, PayInfo payInfo, int noProgress) {
		// A null progress text means no dialog is shown.
		this(context, payInfo, (String) null);
	}

	@Override
	public void startTask(String... args) {
		// args needs at least one element. The prefix is stored first so onSuccess can report
		// which card number the answer belongs to.
		queryCardNo = args[0];
		super.startTask(args);
	}

	@Override
	protected void onResponse(JSONObject response) {
		// An unreachable server goes to onQueryFailed, not to BaseTask's network-error toast.
		if (response == null) {
			onQueryFailed();
			return;
		}
		super.onResponse(response);
	}

	@Override
	public void onSuccess(JSONObject response) {
		List<BankItem> list = new ArrayList<BankItem>();
		// A missing card_list gives an empty list. flag_bind "1" means the card must be bound.
		JSONArray items = response.optJSONArray("card_list");
		for (int i = 0; items != null && i < items.length(); i++) {
			list.add(BankItem.fromJson(items.optJSONObject(i)));
		}
		onBankListLoaded(list, "1".equals(response.optString("flag_bind")), queryCardNo);
	}

	public void onQueryFailed() {
	}

	public void onBankListLoaded(List cardItems, boolean needBindingCard, String bankNo) {
	}
}
