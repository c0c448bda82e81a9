package com.zenbevio.secure.widget;

import android.view.KeyEvent;
import android.widget.TextView;

import com.zenbevio.secure.bankcard.BankCardPayPage;

/**
 * Editor action listener for the card number field; "done" and "next" both tell the page the card
 * number was left.
 */
class BankCardNoEditorActionListener implements TextView.OnEditorActionListener {
	final BankCardNoEdit bankCardNoEdit;

	BankCardNoEditorActionListener(BankCardNoEdit paramBankCardNoEdit) {
		this.bankCardNoEdit = paramBankCardNoEdit;
	}

	public boolean onEditorAction(TextView paramTextView, int paramInt,
			KeyEvent paramKeyEvent) {
		boolean bool;
		// Action id 6 is IME_ACTION_DONE and 5 is IME_ACTION_NEXT; only "done" returns true, so
		// "next" still moves focus.
		if (6 == paramInt) {
			((BankCardPayPage) this.bankCardNoEdit.mProxy).onCardNoFocusLost();
			bool = true;
		} else {
			// "next" is handled as well but not consumed
			if (5 == paramInt)
				((BankCardPayPage) this.bankCardNoEdit.mProxy)
						.onCardNoFocusLost();
			bool = false;
		}
		return bool;
	}
}
