/*
 * Stores a chosen ID type on BankCardPage: cert[0] becomes idType and cert[1] the shown text, so
 * cert needs at least two entries.
 */
package com.zenbevio.secure.bankcard;

import com.zenbevio.secure.widget.dialog.IDCardTypeSelectDialog;

class IdCardTypeListener implements IDCardTypeSelectDialog.IDCardTypeSelectListener {

	final BankCardPage owner;

	IdCardTypeListener(final BankCardPage owner) {
		this.owner = owner;
	}

	@Override
	public void onSelect(String[] cert) {
		owner.idType = cert[0];
		owner.idTypeText.setText(cert[1]);
	}
}
