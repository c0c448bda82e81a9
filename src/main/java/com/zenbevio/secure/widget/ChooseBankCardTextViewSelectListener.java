/*
 * Hands the bank picked in a BankSelectDialog to the text view's page through selectBank; mProxy
 * is cast to BankCardPayPage with no type check, so a proxy of another type throws
 * ClassCastException.
 */
package com.zenbevio.secure.widget;

import com.zenbevio.secure.bankcard.BankCardPayPage;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.widget.dialog.BankSelectDialog;

class ChooseBankCardTextViewSelectListener implements BankSelectDialog.SelectListener {

	final ChooseBankCardTextView chooseBankCardTextView;

	ChooseBankCardTextViewSelectListener(
			ChooseBankCardTextView chooseBankCardTextView) {
		this.chooseBankCardTextView = chooseBankCardTextView;
	}

	public void onSelect(BankItem bankItem) {
		((BankCardPayPage) this.chooseBankCardTextView.mProxy)
				.selectBank(bankItem);
	}
}
