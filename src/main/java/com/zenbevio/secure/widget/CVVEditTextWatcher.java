/*
 * Forwards every CVV edit to the proxy's onCvvTextChanged and then sends message 1; with no proxy
 * set, edits are ignored.
 */
package com.zenbevio.secure.widget;

import android.text.Editable;

import com.zenbevio.secure.util.SimpleTextWatcher;

class CVVEditTextWatcher extends SimpleTextWatcher {
	final CVVEdit cvvEdit;

	CVVEditTextWatcher(CVVEdit cvvEdit) {
		this.cvvEdit = cvvEdit;
	}

	public void afterTextChanged(Editable editable) {
		if (this.cvvEdit.mProxy != null) {
			this.cvvEdit.mProxy.onCvvTextChanged(editable);
			this.cvvEdit.mProxy.onMessage(1);
		}
	}
}
