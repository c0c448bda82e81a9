package com.zenbevio.secure.widget;

import android.text.Editable;

import com.zenbevio.secure.util.SimpleTextWatcher;

/**
 * Forwards CVV changes; does nothing while no proxy is set.
 */
class CVVEditTextWatcher extends SimpleTextWatcher {
	final CVVEdit cvvEdit;

	CVVEditTextWatcher(CVVEdit paramCVVEdit) {
		this.cvvEdit = paramCVVEdit;
	}

	public void afterTextChanged(Editable paramEditable) {
		if (this.cvvEdit.mProxy != null) {
			this.cvvEdit.mProxy.onCvvTextChanged(paramEditable);
			// The change is passed on before message 1 is sent.
			this.cvvEdit.mProxy.onMessage(1);
		}
	}
}
