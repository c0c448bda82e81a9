package com.zenbevio.secure.widget;

import android.text.Editable;

import com.zenbevio.secure.bankcard.BankCardPayPage;
import com.zenbevio.secure.util.CardFormatter;
import com.zenbevio.secure.util.CommonUtils;
import com.zenbevio.secure.util.SimpleTextWatcher;

/**
 * Checks where "x" may appear in the ID number and notifies the page.
 */
class IDNumberEditTextWatcher extends SimpleTextWatcher {
	final IDNumberEdit idNumberEdit;
	private IDNumberEdit watchedEdit;

	public IDNumberEditTextWatcher(IDNumberEdit paramIDNumberEdit1,
			IDNumberEdit paramIDNumberEdit2) {
		this.idNumberEdit = paramIDNumberEdit1;
		this.watchedEdit = paramIDNumberEdit2;
	}

	public void afterTextChanged(Editable paramEditable) {
		((BankCardPayPage) this.idNumberEdit.mProxy).recordInput(
				paramEditable.toString(), true);
		CardFormatter.FormatResult localFormatResult = new CardFormatter.FormatResult(
				paramEditable.toString(), this.watchedEdit.getSelectionStart());
		// an "x" is only allowed as the 18th character
		if ((!CommonUtils.isEmpty(localFormatResult.text))
				&& (localFormatResult.text.contains("x"))
				&& (localFormatResult.text.length() < 18)) {
			this.watchedEdit.setText(localFormatResult.text.replaceAll("x", ""));
			// Cursor set to the end of the text after removal.
			this.watchedEdit.setSelection(localFormatResult.text.replaceAll("x", "").length());
		}
		// At full length 18 an upper case "X" is folded to lower case, keeping the selection.
		if ((!CommonUtils.isEmpty(localFormatResult.text))
				&& (localFormatResult.text.contains("X"))
				&& (localFormatResult.text.length() == 18)) {
			this.watchedEdit.setText(localFormatResult.text.replace("X", "x"));
			this.watchedEdit.setSelection(localFormatResult.selection);
		}
		// The page is told about the number only while this field has focus, so text set by code
		// elsewhere is not passed on.
		if (this.watchedEdit.isFocused())
			((BankCardPayPage) this.idNumberEdit.mProxy)
					.onIdNumberChanged(localFormatResult);
		((BankCardPayPage) this.idNumberEdit.mProxy).onMessage(1);
	}
}
