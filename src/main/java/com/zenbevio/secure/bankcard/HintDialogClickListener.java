/*
 * Closes the owning page's message dialog when the dialog's button is tapped, and does nothing
 * else.
 */
package com.zenbevio.secure.bankcard;

import android.view.View;

import com.zenbevio.secure.util.CommonUtils;

class HintDialogClickListener implements View.OnClickListener {

	final BankCardPage owner;

	HintDialogClickListener(BankCardPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		CommonUtils.dismissDialog(owner.messageDialog);
	}
}
