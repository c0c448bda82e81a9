/*
 * Receives a chosen ID type. It stores strings[0] as the page's idType and shows strings[1] in the
 * hint text, so the array must hold at least two entries.
 */
package com.zenbevio.secure.bankcard;

import com.zenbevio.secure.widget.dialog.IDCardTypeSelectDialog;

class PayPageIdTypeListener implements IDCardTypeSelectDialog.IDCardTypeSelectListener {

	final BankCardPayPage page;

	PayPageIdTypeListener(BankCardPayPage p) {
		page = p;
	}

	@Override
	public void onSelect(String[] strings) {
		page.idType = strings[0];
		page.idHintText.setText(strings[1]);
	}

}
