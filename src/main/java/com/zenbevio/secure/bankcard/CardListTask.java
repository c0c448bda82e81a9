package com.zenbevio.secure.bankcard;

import android.content.Context;

import com.zenbevio.secure.task.CardListCallbackTask;
import com.zenbevio.secure.model.PayInfo;

import java.util.List;

class CardListTask extends CardListCallbackTask {

	final BankCardPayPage page;

	CardListTask(BankCardPayPage p, Context c, String s1, PayInfo p2,
			String s2, boolean b) {
		super(c, s1, p2, s2, b);
		page = p;
	}

	@Override
	public void onCardsLoaded(List cards) {
		// The loaded list replaces protocolList outright; nothing is merged.
		page.protocolList = cards;
	}

}
