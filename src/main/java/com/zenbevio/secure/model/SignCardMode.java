package com.zenbevio.secure.model;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The card to sign in sign mode, with the bank's flags and the trader's name and service phone.
 */
public class SignCardMode {

	public String bankcode = "";
	public String bankname = "";
	public String cardtype = "";
	public String bank_para = "";
	public HashMap idtype_list;
	public String service_phone = "";
	public String name_trader = "";

	public static SignCardMode fromJson(JSONObject o) {
		// The shared bank fields are parsed by BankItem.fromJson, so both read the same keys.
		// cardlength is dropped, and idtype_list is the map built there.
		BankItem item = BankItem.fromJson(o);
		SignCardMode mode = new SignCardMode();
		mode.bankcode = item.bankcode;
		mode.bankname = item.bankname;
		mode.cardtype = item.cardtype;
		mode.bank_para = item.bank_para;
		mode.idtype_list = item.idtype_list;
		mode.service_phone = o.optString("service_phone", "");
		mode.name_trader = o.optString("name_trader", "");
		return mode;
	}
}
