package com.zenbevio.secure.util;

import com.zenbevio.secure.model.BankItem;

import java.util.List;

/**
 * Picks from the card kinds that a card BIN query returned.
 */
public class BankListUtils {

	/** The card kind whose card length is the typed number's length, or null. */
	public static BankItem findBank(List list, String cardNo) {
		// cardNo must be non-null and stripped of spaces, because every character counts. "6222
		// 0212" has length 9, not 8.
		return findBankItemByLength(list, cardNo.length());
	}

	public static BankItem findBankItemByLength(List list, int length) {
		if (list == null) {
			return null;
		}
		for (Object o : list) {
			BankItem item = (BankItem) o;
			// cardlength is compared as a decimal string, and the first match wins.
			if (String.valueOf(length).equals(item.cardlength)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * A null list throws, and an empty list gives true. Every item must have a non-null bankcode.
	 */
	public static boolean isSameBank(List list) {
		for (Object o : list) {
			if (!((BankItem) o).bankcode.equals(((BankItem) list.get(0)).bankcode)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Same rules as isSameBank, applied to cardtype.
	 */
	public static boolean isSameCardType(List list) {
		for (Object o : list) {
			if (!((BankItem) o).cardtype.equals(((BankItem) list.get(0)).cardtype)) {
				return false;
			}
		}
		return true;
	}
}
