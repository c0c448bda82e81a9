package com.zenbevio.secure.widget;

import android.text.Editable;

import com.zenbevio.secure.bankcard.BankCardPayPage;
import com.zenbevio.secure.util.SimpleTextWatcher;

/**
 * Records input for a BankCardPayPage and sends message 2 once the field holds any text.
 */
class CAPTCHAEditTextWatcher extends SimpleTextWatcher {
	final CAPTCHAEdit captchaEdit;
	private CAPTCHAEdit watchedEdit;

	public CAPTCHAEditTextWatcher(CAPTCHAEdit paramCAPTCHAEdit1,
			CAPTCHAEdit paramCAPTCHAEdit2) {
		this.captchaEdit = paramCAPTCHAEdit1;
		this.watchedEdit = paramCAPTCHAEdit2;
	}

	public void afterTextChanged(Editable paramEditable) {
		if ((this.captchaEdit.mProxy instanceof BankCardPayPage))
			((BankCardPayPage) this.captchaEdit.mProxy).recordInput(
					paramEditable.toString(), false);
		// An empty field sends no message.
		if (this.watchedEdit.length() > 0)
			this.captchaEdit.mProxy.onMessage(2);
	}
}
