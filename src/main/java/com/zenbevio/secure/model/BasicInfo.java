package com.zenbevio.secure.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's pay profile from the server: bound cards, password mode and extra card flags.
 */
public class BasicInfo {

	public List<BankCard> bindcards = new ArrayList<BankCard>();
	public BankCard firstcard_bind;
	// card kind key (BankItem.additionParamCardKey) -> add_pay_para flags
	public Map<String, String> mAddParams;
	// password mode: "1" SMS, "4" SMS after completing card info
	public String mod_passwd = "";
	public String pre_card_agreeno = "";
	public String token = "";

	/**
	 * fromJson leaves mAddParams null. bindcards is empty, never null, when the JSON has no
	 * bindcards array.
	 */
	public static BasicInfo fromJson(JSONObject o) {
		BasicInfo info = new BasicInfo();
		info.mod_passwd = o.optString("mod_passwd", "");
		info.pre_card_agreeno = o.optString("pre_card_agreeno", "");
		info.token = o.optString("token", "");
		JSONArray cards = o.optJSONArray("bindcards");
		for (int i = 0; cards != null && i < cards.length(); i++) {
			info.bindcards.add(BankCard.fromJson(cards.optJSONObject(i)));
		}
		// firstcard_bind is the first card in server order, or null when no card is bound.
		if (!info.bindcards.isEmpty()) {
			info.firstcard_bind = info.bindcards.get(0);
		}
		return info;
	}
}
