/*
 * Closes the card-action dialog and asks the list to confirm unbinding the card currently selected
 * there.
 */
package com.zenbevio.secure.bankcard;

import android.view.View;

import com.zenbevio.secure.util.CommonUtils;

class UnbindClickListener implements View.OnClickListener {

	final BankCardListActivity owner;

	UnbindClickListener(BankCardListActivity list) {
		owner = list;
	}

	@Override
	public void onClick(View v) {
		CommonUtils.dismissDialog(owner.confirmDialog);
		owner.confirmUnbind(owner.selectedCard.card);
	}
}
