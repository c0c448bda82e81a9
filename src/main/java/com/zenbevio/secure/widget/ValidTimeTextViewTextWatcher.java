/*
 * Whenever the validity text changes and a proxy is set, moves focus to the next field and calls
 * toggleSoftInput with HIDE_NOT_ALWAYS on the input method service, which it gets through the
 * proxy's activity.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.text.Editable;
import android.view.inputmethod.InputMethodManager;

import com.zenbevio.secure.util.SimpleTextWatcher;

class ValidTimeTextViewTextWatcher extends SimpleTextWatcher {
	final ValidTimeTextView validTimeTextView;

	ValidTimeTextViewTextWatcher(
			ValidTimeTextView validTimeTextView) {
		this.validTimeTextView = validTimeTextView;
	}

	public void afterTextChanged(Editable editable) {
		if (this.validTimeTextView.mProxy != null) {
			this.validTimeTextView.mProxy.focusNextField();
			((InputMethodManager) this.validTimeTextView.mProxy.activity
					.getSystemService(Context.INPUT_METHOD_SERVICE))
					.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
