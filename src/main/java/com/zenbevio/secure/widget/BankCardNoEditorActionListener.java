/*
 * Handles the keyboard action key on the card number field: done and next both call the page's
 * onCardNoFocusLost, and any other action is ignored and returns false.
 */
package com.zenbevio.secure.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zenbevio.secure.bankcard.BankCardPayPage;

class BankCardNoEditorActionListener implements TextView.OnEditorActionListener {
	final BankCardNoEdit bankCardNoEdit;

	BankCardNoEditorActionListener(BankCardNoEdit bankCardNoEdit) {
		this.bankCardNoEdit = bankCardNoEdit;
	}

	public boolean onEditorAction(TextView view, int actionId,
			KeyEvent event) {
		boolean handled;
		// Only "done" returns true, so "next" still moves focus.
		if (EditorInfo.IME_ACTION_DONE == actionId) {
			((BankCardPayPage) this.bankCardNoEdit.mProxy).onCardNoFocusLost();
			// True tells TextView the action is consumed, so its default handling does not run.
			handled = true;
		} else {
			// "next" is handled as well but not consumed
			if (EditorInfo.IME_ACTION_NEXT == actionId)
				((BankCardPayPage) this.bankCardNoEdit.mProxy)
						.onCardNoFocusLost();
			handled = false;
		}
		return handled;
	}
}
