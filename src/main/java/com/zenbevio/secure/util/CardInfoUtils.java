package com.zenbevio.secure.util;

import android.content.Context;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.BasicInfo;

import java.util.List;

public class CardInfoUtils {

	/**
	 * Flag string of a card kind: the add_pay_para the server asked for earlier, else its bank_para.
	 */
	public static String getCardCheckFlags(BasicInfo basicInfo, BankItem item) {
		// Flags the server asked for earlier win over the card kind's own bank_para. item must not
		// be null.
		if (basicInfo != null && basicInfo.mAddParams != null) {
			String flags = basicInfo.mAddParams.get(item.additionParamCardKey());
			if (flags != null) {
				return flags;
			}
		}
		return item.bank_para;
	}

	/** Text put into the supported-banks label; the SDK keeps no per-partner bank list. */
	public static String getPartnerBankInfo(Context context, String oid_partner) {
		// Always "", so the label stays empty.
		return "";
	}

	/** A bound card can pay when it has an agreement number. */
	public static boolean hasUsableCard(BasicInfo basicInfo, List bindcards) {
		// bindcards must not be null. An empty list gives false.
		for (Object o : bindcards) {
			if (!CommonUtils.isEmpty(((BankCard) o).agreementno)) {
				return true;
			}
		}
		return false;
	}

	public static boolean hasOrder(BankCard card) {
		// Only the exact string "1" counts; null gives false.
		return "1".equals(card.hasorder);
	}
}
