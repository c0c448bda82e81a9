/*
 * Loads a card list through CardListCallbackTask and stores the loaded list in the owning
 * BankCardPayPage's protocolList field, replacing its previous value.
 */
package com.zenbevio.secure.bankcard;

import android.content.Context;

import com.zenbevio.secure.task.CardListCallbackTask;
import com.zenbevio.secure.model.PayInfo;

import java.util.List;

class CardListTask extends CardListCallbackTask {

	final BankCardPayPage page;

	CardListTask(BankCardPayPage page, Context context, String proId, PayInfo payInfo,
			String bankcode, boolean needVoiceDialog) {
		super(context, proId, payInfo, bankcode, needVoiceDialog);
		this.page = page;
	}

	@Override
	public void onCardsLoaded(List cards) {
		page.protocolList = cards;
	}

}
