package com.zenbevio.secure.util;

import android.content.Context;
import android.content.Intent;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;

import java.util.List;

public class ProtocolLauncher {

	/** Opens the service agreement page ("Agreement"). */
	public static void showProtocol(Context context, PayInfo payInfo, List cards) {
		Intent intent = new Intent(context, BaseActivity.class);
		// BaseActivity picks the page by the activity_proxy extra.
		intent.putExtra("activity_proxy", "Agreement");
		context.startActivity(intent);
	}

	/** Replaces the bound card with the same agreement number by the changed one. */
	public static void updateBindCard(List bindcards, BankCard card) {
		for (int i = 0; i < bindcards.size(); i++) {
			// card.agreementno must not be null. Every matching entry is replaced, and without a
			// match the list stays unchanged.
			if (card.agreementno.equals(((BankCard) bindcards.get(i)).agreementno)) {
				bindcards.set(i, card);
			}
		}
	}
}
