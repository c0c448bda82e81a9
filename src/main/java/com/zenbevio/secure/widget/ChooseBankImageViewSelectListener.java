/*
 * Passes the bank chosen in a BankSelectDialog opened from the image view to the page's
 * selectBank, casting mProxy to BankCardPayPage with no type check.
 */
package com.zenbevio.secure.widget;

import com.zenbevio.secure.bankcard.BankCardPayPage;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.widget.dialog.BankSelectDialog;

class ChooseBankImageViewSelectListener implements BankSelectDialog.SelectListener {
	final ChooseBankImageView chooseBankImageView;

	ChooseBankImageViewSelectListener(
			ChooseBankImageView chooseBankImageView) {
		this.chooseBankImageView = chooseBankImageView;
	}

	public void onSelect(BankItem bankItem) {
		((BankCardPayPage) this.chooseBankImageView.mProxy)
				.selectBank(bankItem);
	}
}
