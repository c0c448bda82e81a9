package com.zenbevio.secure.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * One card kind from the card BIN query: bank, card type ("1" debit, "2" credit), card length and
 * bank_para, a flag string read by position (1 name, 5 CVV2, 6 expiry).
 */
public class BankItem implements Parcelable {

	public String bankcode = "";
	public String bankname = "";
	public String cardtype = "";
	public String cardlength = "";
	public String bank_para = "";
	// id type code -> name
	public HashMap idtype_list;
	// filled from the form before the old-style pay request
	public String acct_name;
	public String id_no;
	public String card_no;
	public String id_type;

	public BankItem() {
	}

	public String getCardTypeString() {
		return "1".equals(cardtype) ? "借记卡" : "信用卡";
	}

	/** Key of this card kind in BasicInfo.mAddParams. */
	public String additionParamCardKey() {
		// The two codes are joined with nothing between them: bankcode "0102" and cardtype "2"
		// give "01022".
		return bankcode + cardtype;
	}

	public static BankItem fromJson(JSONObject o) {
		BankItem item = new BankItem();
		item.bankcode = o.optString("bankcode", "");
		item.bankname = o.optString("bankname", "");
		item.cardtype = o.optString("cardtype", "");
		item.cardlength = o.optString("cardlength", "");
		item.bank_para = o.optString("bank_para", "");
		// idtype_list stays null when the JSON has no idtype_list object; its values are stored as
		// strings.
		JSONObject types = o.optJSONObject("idtype_list");
		if (types != null) {
			item.idtype_list = new HashMap();
			for (Iterator it = types.keys(); it.hasNext();) {
				String key = (String) it.next();
				item.idtype_list.put(key, types.optString(key));
			}
		}
		return item;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only these five strings and idtype_list are written. acct_name, id_no, card_no and
		// id_type are not, so they come back null after a parcel round trip. createFromParcel must
		// read in this same order.
		dest.writeString(bankcode);
		dest.writeString(bankname);
		dest.writeString(cardtype);
		dest.writeString(cardlength);
		dest.writeString(bank_para);
		dest.writeSerializable(idtype_list);
	}

	public static final Creator<BankItem> CREATOR = new Creator<BankItem>() {
		@Override
		public BankItem createFromParcel(Parcel in) {
			BankItem item = new BankItem();
			item.bankcode = in.readString();
			item.bankname = in.readString();
			item.cardtype = in.readString();
			item.cardlength = in.readString();
			item.bank_para = in.readString();
			item.idtype_list = (HashMap) in.readSerializable();
			return item;
		}

		@Override
		public BankItem[] newArray(int size) {
			return new BankItem[size];
		}
	};
}
