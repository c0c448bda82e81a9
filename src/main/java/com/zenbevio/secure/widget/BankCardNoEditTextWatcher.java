/*
 * Reformats the card number after each edit: it records the raw text on the page, runs the text
 * and cursor through CardFormatter.formatBankNo, writes the formatted text and cursor back to the
 * field, then tells the page the number changed.
 */
package com.zenbevio.secure.widget;

import android.text.Editable;

import com.zenbevio.secure.bankcard.BankCardPayPage;
import com.zenbevio.secure.util.CardFormatter;
import com.zenbevio.secure.util.SimpleTextWatcher;

class BankCardNoEditTextWatcher extends SimpleTextWatcher {
	final BankCardNoEdit bankCardNoEdit;
	/**
	 * Field that is read, rewritten and detached from this watcher; bankCardNoEdit only supplies
	 * mProxy.
	 */
	private BankCardNoEdit watchedEdit;

	public BankCardNoEditTextWatcher(BankCardNoEdit bankCardNoEdit,
			BankCardNoEdit watchedEdit) {
		this.bankCardNoEdit = bankCardNoEdit;
		this.watchedEdit = watchedEdit;
	}

	public void afterTextChanged(Editable editable) {
		// detach while reformatting so setText does not re-enter this watcher
		this.watchedEdit.removeTextChangedListener(this);
		((BankCardPayPage) this.bankCardNoEdit.mProxy).recordInput(
				editable.toString(), false);
		// The cursor is taken before setText, so the formatter works with its position in the
		// unformatted text.
		CardFormatter.FormatResult result = new CardFormatter.FormatResult(
				editable.toString(), this.watchedEdit.getSelectionStart());
		CardFormatter.formatBankNo(result);
		this.watchedEdit.setText(result.text);
		this.watchedEdit.setSelection(result.selection);
		this.watchedEdit.addTextChangedListener(this);
		((BankCardPayPage) this.bankCardNoEdit.mProxy).onCardNoChanged();
	}
}
