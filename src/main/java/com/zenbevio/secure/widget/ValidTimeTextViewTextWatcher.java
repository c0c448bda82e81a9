package com.zenbevio.secure.widget;

import android.text.Editable;
import android.view.inputmethod.InputMethodManager;

import com.zenbevio.secure.util.SimpleTextWatcher;

/**
 * Once a date is set, moves to the next field and toggles the soft keyboard.
 */
class ValidTimeTextViewTextWatcher extends SimpleTextWatcher {
	final ValidTimeTextView validTimeTextView;

	ValidTimeTextViewTextWatcher(
			ValidTimeTextView paramValidTimeTextView) {
		this.validTimeTextView = paramValidTimeTextView;
	}

	public void afterTextChanged(Editable paramEditable) {
		if (this.validTimeTextView.mProxy != null) {
			this.validTimeTextView.mProxy.focusNextField();
			((InputMethodManager) this.validTimeTextView.mProxy.activity
					.getSystemService("input_method"))
					.toggleSoftInput(0, 2);
		}
	}
}
