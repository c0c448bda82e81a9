package com.zenbevio.secure.widget;

import android.text.Editable;

import com.zenbevio.secure.bankcard.BankCardPayPage;
import com.zenbevio.secure.util.CardFormatter;
import com.zenbevio.secure.util.SimpleTextWatcher;

/**
 * Strips separators and formats the phone number, keeping the cursor lined up.
 */
class PhoneNumberEditTextWatcher extends SimpleTextWatcher {
	final PhoneNumberEdit phoneNumberEdit;
	private PhoneNumberEdit watchedEdit;

	public PhoneNumberEditTextWatcher(PhoneNumberEdit paramPhoneNumberEdit1,
			PhoneNumberEdit paramPhoneNumberEdit2) {
		this.phoneNumberEdit = paramPhoneNumberEdit1;
		this.watchedEdit = paramPhoneNumberEdit2;
	}

	public void afterTextChanged(Editable paramEditable) {
		String str = paramEditable.toString();
		int i;
		// Up to 11 characters go to the formatter as they are.
		if (str.length() > 11) {
			// strip separators; i is how many were removed before the cursor shift
			int j = str.length();
			str = str.replaceAll(" ", "").replaceAll("-", "");
			// Example: "138 1234 5678" is 13 long and 11 after stripping, so i is 2.
			i = j - str.length();
			// Still over 11 digits after stripping: the text is left as typed and nothing is
			// notified.
			if (str.length() > 11)
				return;
		} else {
			i = 0;
		}
		// Detached so that setText below does not call this watcher again.
		this.watchedEdit.removeTextChangedListener(this);
		if ((this.phoneNumberEdit.mProxy instanceof BankCardPayPage))
			((BankCardPayPage) this.phoneNumberEdit.mProxy).recordInput(
					paramEditable.toString(), false);
		CardFormatter.FormatResult localFormatResult = new CardFormatter.FormatResult(
				str, -i + this.watchedEdit.getSelectionStart());
		CardFormatter.formatPhone(localFormatResult);
		this.watchedEdit.setText(localFormatResult.text);
		this.watchedEdit.setSelection(localFormatResult.selection);
		this.watchedEdit.addTextChangedListener(this);
		this.phoneNumberEdit.mProxy.onNameTextChanged(paramEditable);
		this.phoneNumberEdit.mProxy.onMessage(1);
	}
}
