package com.zenbevio.secure.widget;

import android.text.Editable;

import com.zenbevio.secure.bankcard.BankCardPayPage;
import com.zenbevio.secure.util.CardFormatter;
import com.zenbevio.secure.util.SimpleTextWatcher;

/**
 * Reformats the card number on every change and tells the page afterwards.
 */
class BankCardNoEditTextWatcher extends SimpleTextWatcher {
	final BankCardNoEdit bankCardNoEdit;
	/**
	 * The edit whose text is rewritten; the listener must be removed from this same edit.
	 */
	private BankCardNoEdit watchedEdit;

	public BankCardNoEditTextWatcher(BankCardNoEdit paramBankCardNoEdit1,
			BankCardNoEdit paramBankCardNoEdit2) {
		this.bankCardNoEdit = paramBankCardNoEdit1;
		this.watchedEdit = paramBankCardNoEdit2;
	}

	public void afterTextChanged(Editable paramEditable) {
		// detach while reformatting so setText does not re-enter this watcher
		this.watchedEdit.removeTextChangedListener(this);
		((BankCardPayPage) this.bankCardNoEdit.mProxy).recordInput(
				paramEditable.toString(), false);
		// The cursor goes in with the raw text so the formatter can move it past inserted or
		// removed characters.
		CardFormatter.FormatResult localFormatResult = new CardFormatter.FormatResult(
				paramEditable.toString(), this.watchedEdit.getSelectionStart());
		CardFormatter.formatBankNo(localFormatResult);
		this.watchedEdit.setText(localFormatResult.text);
		this.watchedEdit.setSelection(localFormatResult.selection);
		// Reattached only after text and selection are set, so the page sees one change per edit.
		this.watchedEdit.addTextChangedListener(this);
		((BankCardPayPage) this.bankCardNoEdit.mProxy).onCardNoChanged();
	}
}
