/*
 * After each edit of the validity field it records the text when the proxy is a BankCardPayPage,
 * then passes the Editable to onValidTimeTextChanged and sends message 1.
 */
package com.zenbevio.secure.widget;

import android.text.Editable;

import com.zenbevio.secure.bankcard.BankCardPayPage;
import com.zenbevio.secure.util.SimpleTextWatcher;

class IDValidEditTextWatcher extends SimpleTextWatcher {
	final IDValidEdit idValidEdit;
	private IDValidEdit watchedEdit;

	public IDValidEditTextWatcher(IDValidEdit idValidEdit,
			IDValidEdit watchedEdit) {
		this.idValidEdit = idValidEdit;
		this.watchedEdit = watchedEdit;
	}

	public void afterTextChanged(Editable editable) {
		if ((this.idValidEdit.mProxy instanceof BankCardPayPage))
			((BankCardPayPage) this.idValidEdit.mProxy).recordInput(
					editable.toString(), false);
		// These two calls run for any proxy type; the type check above guards only the recording
		// step.
		this.idValidEdit.mProxy.onValidTimeTextChanged(editable);
		this.idValidEdit.mProxy.onMessage(1);
	}
}
