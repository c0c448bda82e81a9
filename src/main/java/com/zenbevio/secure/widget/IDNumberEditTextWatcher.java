/*
 * Checks the ID number after each edit: it records the text on the page, drops any lowercase x
 * typed before the number reaches 18 characters, lowercases an uppercase X in an 18-character
 * number, passes the result to the page only while the field has focus, and always sends message
 * 1.
 */
package com.zenbevio.secure.widget;

import android.text.Editable;

import com.zenbevio.secure.bankcard.BankCardPayPage;
import com.zenbevio.secure.util.CardFormatter;
import com.zenbevio.secure.util.CommonUtils;
import com.zenbevio.secure.util.SimpleTextWatcher;

class IDNumberEditTextWatcher extends SimpleTextWatcher {
	final IDNumberEdit idNumberEdit;
	private IDNumberEdit watchedEdit;

	public IDNumberEditTextWatcher(IDNumberEdit idNumberEdit,
			IDNumberEdit watchedEdit) {
		this.idNumberEdit = idNumberEdit;
		this.watchedEdit = watchedEdit;
	}

	public void afterTextChanged(Editable editable) {
		((BankCardPayPage) this.idNumberEdit.mProxy).recordInput(
				editable.toString(), true);
		CardFormatter.FormatResult result = new CardFormatter.FormatResult(
				editable.toString(), this.watchedEdit.getSelectionStart());
		// an "x" is only allowed as the 18th character
		if ((!CommonUtils.isEmpty(result.text))
				&& (result.text.contains("x"))
				&& (result.text.length() < 18)) {
			// Example: "1101x" is 5 long, so the field becomes "1101" and the cursor moves to 4.
			this.watchedEdit.setText(result.text.replaceAll("x", ""));
			// Cursor set to the end of the text after removal.
			this.watchedEdit.setSelection(result.text.replaceAll("x", "").length());
		}
		if ((!CommonUtils.isEmpty(result.text))
				&& (result.text.contains("X"))
				&& (result.text.length() == 18)) {
			// replace swaps every X, and the length stays 18, so the earlier cursor position still
			// fits.
			this.watchedEdit.setText(result.text.replace("X", "x"));
			this.watchedEdit.setSelection(result.selection);
		}
		// result still holds the text as read before the rewrites above, so the page gets the text
		// as typed.
		if (this.watchedEdit.isFocused())
			((BankCardPayPage) this.idNumberEdit.mProxy)
					.onIdNumberChanged(result);
		((BankCardPayPage) this.idNumberEdit.mProxy).onMessage(1);
	}
}
