/*
 * Keeps the phone field formatted: after each edit it strips spaces and hyphens from text longer
 * than 11 characters, records the raw text on the page, formats the digits and cursor with
 * CardFormatter.formatPhone while detached from the field, then calls the proxy's
 * onNameTextChanged and sends message 1.
 */
package com.zenbevio.secure.widget;

import android.text.Editable;

import com.zenbevio.secure.bankcard.BankCardPayPage;
import com.zenbevio.secure.util.CardFormatter;
import com.zenbevio.secure.util.SimpleTextWatcher;

class PhoneNumberEditTextWatcher extends SimpleTextWatcher {
	final PhoneNumberEdit phoneNumberEdit;
	private PhoneNumberEdit watchedEdit;

	public PhoneNumberEditTextWatcher(PhoneNumberEdit phoneNumberEdit,
			PhoneNumberEdit watchedEdit) {
		this.phoneNumberEdit = phoneNumberEdit;
		this.watchedEdit = watchedEdit;
	}

	public void afterTextChanged(Editable editable) {
		String text = editable.toString();
		int removed;
		if (text.length() > 11) {
			// strip separators; removed counts them, so the cursor can be moved back by as many
			int typedLength = text.length();
			text = text.replaceAll(" ", "").replaceAll("-", "");
			// Example: "138 1234 5678" is 13 long and 11 after stripping, so removed is 2.
			removed = typedLength - text.length();
			// If the text is still over 11 characters after stripping, the method returns before
			// anything is recorded, formatted or reported, and the field keeps what was typed.
			if (text.length() > 11)
				return;
		} else {
			// Text of 11 characters or fewer is passed on unstripped, so the cursor is not
			// shifted.
			removed = 0;
		}
		// Detached so the setText below does not call this method again.
		this.watchedEdit.removeTextChangedListener(this);
		if ((this.phoneNumberEdit.mProxy instanceof BankCardPayPage))
			((BankCardPayPage) this.phoneNumberEdit.mProxy).recordInput(
					editable.toString(), false);
		CardFormatter.FormatResult result = new CardFormatter.FormatResult(
				text, -removed + this.watchedEdit.getSelectionStart());
		CardFormatter.formatPhone(result);
		this.watchedEdit.setText(result.text);
		this.watchedEdit.setSelection(result.selection);
		this.watchedEdit.addTextChangedListener(this);
		this.phoneNumberEdit.mProxy.onNameTextChanged(editable);
		this.phoneNumberEdit.mProxy.onMessage(1);
	}
}
