/*
 * Forwards focus changes of the card number field to its page, casting mProxy to BankCardPayPage;
 * gaining focus sets the page's ready flag, and losing it clears the flag and records a "cardno"
 * entry through addFkRecord.
 */
package com.zenbevio.secure.widget;

import android.view.View;

import com.zenbevio.secure.bankcard.BankCardPayPage;

class BankCardNoEditFocusListener implements View.OnFocusChangeListener {
	final BankCardNoEdit bankCardNoEdit;

	BankCardNoEditFocusListener(BankCardNoEdit bankCardNoEdit) {
		this.bankCardNoEdit = bankCardNoEdit;
	}

	public void onFocusChange(View view, boolean hasFocus) {
		((BankCardPayPage) this.bankCardNoEdit.mProxy).onFocusChange(view,
				hasFocus);
		if (hasFocus) {
			((BankCardPayPage) this.bankCardNoEdit.mProxy).ready = true;
		} else {
			((BankCardPayPage) this.bankCardNoEdit.mProxy).ready = false;
			((BankCardPayPage) this.bankCardNoEdit.mProxy)
					.addFkRecord("cardno");
		}
	}
}
