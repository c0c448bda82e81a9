/*
 * Handles a click by dismissing the owning BankCardPage's messageDialog, and does nothing else.
 */
package com.zenbevio.secure.bankcard;

import android.view.View;

import com.zenbevio.secure.util.CommonUtils;

class ClearFieldClickListener implements View.OnClickListener {

	final BankCardPage owner;

	ClearFieldClickListener(final BankCardPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		CommonUtils.dismissDialog(owner.messageDialog);
	}
}
