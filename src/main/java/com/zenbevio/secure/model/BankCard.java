/*
 * Holds one card's fields as strings, filled from a server JSON object, from a matched BankItem,
 * or by hand. As a Parcelable it writes every field into one string array and reads the fields
 * back by fixed index.
 */
package com.zenbevio.secure.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * A card: a bound one (agreementno set) from the user info, or one built from the pay form.
 */
public class BankCard implements Parcelable {

	public String cardno = "";
	public String bankcode = "";
	public String bankname = "";
	public String cardtype = "";
	public String acctname = "";
	public String idCard = "";
	/**
	 * idtype starts as "0" and fromJson never reads it, so cards built from JSON keep that value.
	 */
	public String idtype = "0";
	public String bind_mob = "";
	public String cvv2 = "";
	// card expiry MMYY
	public String validate = "";
	public String certificate_validity = "";
	public String agreementno = "";
	// "1": the card has an unfinished order
	public String hasorder = "0";

	public BankCard() {
	}

	/** Takes bank and card type from the matched card kind. */
	public void parseCardbinItemInfo(BankItem item) {
		if (item == null) {
			return;
		}
		bankcode = item.bankcode;
		bankname = item.bankname;
		cardtype = item.cardtype;
	}

	public String getCardTypeString() {
		// Any cardtype other than "1", including an empty one, reads as credit.
		return "1".equals(cardtype) ? "借记卡" : "信用卡";
	}

	/**
	 * Missing keys get the fallbacks given here. cvv2, validate, certificate_validity and idtype
	 * are never read from the JSON and keep their field defaults.
	 */
	public static BankCard fromJson(JSONObject o) {
		BankCard card = new BankCard();
		card.cardno = o.optString("cardno", "");
		card.bankcode = o.optString("bankcode", "");
		card.bankname = o.optString("bankname", "");
		card.cardtype = o.optString("cardtype", "");
		card.acctname = o.optString("acctname", "");
		// The JSON key is "idcard", all lower case, unlike the field name.
		card.idCard = o.optString("idcard", "");
		card.bind_mob = o.optString("bind_mob", "");
		card.agreementno = o.optString("agreementno", "");
		card.hasorder = o.optString("hasorder", "0");
		return card;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The array order is the parcel format: createFromParcel reads the same thirteen
		// positions, so adding or moving a field means changing both in step.
		dest.writeStringArray(new String[] { cardno, bankcode, bankname, cardtype, acctname, idCard,
				idtype, bind_mob, cvv2, validate, certificate_validity, agreementno, hasorder });
	}

	public static final Creator<BankCard> CREATOR = new Creator<BankCard>() {
		@Override
		public BankCard createFromParcel(Parcel in) {
			String[] f = in.createStringArray();
			BankCard card = new BankCard();
			card.cardno = f[0];
			card.bankcode = f[1];
			card.bankname = f[2];
			card.cardtype = f[3];
			card.acctname = f[4];
			card.idCard = f[5];
			card.idtype = f[6];
			card.bind_mob = f[7];
			card.cvv2 = f[8];
			card.validate = f[9];
			card.certificate_validity = f[10];
			card.agreementno = f[11];
			card.hasorder = f[12];
			return card;
		}

		@Override
		public BankCard[] newArray(int size) {
			return new BankCard[size];
		}
	};
}
