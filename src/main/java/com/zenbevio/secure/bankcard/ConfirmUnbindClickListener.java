/*
 * Confirms an unbind from the message dialog. It closes that dialog and asks the list to unbind
 * the card it was built with.
 */
package com.zenbevio.secure.bankcard;

import android.view.View;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.util.CommonUtils;

class ConfirmUnbindClickListener implements View.OnClickListener {

	final BankCardListActivity owner;
	final BankCard card;

	ConfirmUnbindClickListener(BankCardListActivity list, BankCard card) {
		owner = list;
		this.card = card;
	}

	@Override
	public void onClick(View v) {
		CommonUtils.dismissDialog(owner.messageDialog);
		owner.unbindCard(card);
	}
}
