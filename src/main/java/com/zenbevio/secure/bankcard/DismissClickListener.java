/*
 * Click handler that dismisses whatever dialog the owning BankCardPayPage holds in its dialog
 * field at the moment of the click.
 */
package com.zenbevio.secure.bankcard;

import android.view.View;

import com.zenbevio.secure.util.CommonUtils;

class DismissClickListener implements View.OnClickListener {

	final BankCardPayPage owner;

	DismissClickListener(BankCardPayPage p) {
		owner = p;
	}

	@Override
	public void onClick(View v) {
		CommonUtils.dismissDialog(owner.dialog);
	}

}
