/*
 * After each captcha edit it records the text on the page when mProxy is a BankCardPayPage, then
 * sends message 2 to the proxy while the field is non-empty.
 */
package com.zenbevio.secure.widget;

import android.text.Editable;

import com.zenbevio.secure.bankcard.BankCardPayPage;
import com.zenbevio.secure.util.SimpleTextWatcher;

class CAPTCHAEditTextWatcher extends SimpleTextWatcher {
	final CAPTCHAEdit captchaEdit;
	private CAPTCHAEdit watchedEdit;

	public CAPTCHAEditTextWatcher(CAPTCHAEdit captchaEdit,
			CAPTCHAEdit watchedEdit) {
		this.captchaEdit = captchaEdit;
		this.watchedEdit = watchedEdit;
	}

	public void afterTextChanged(Editable editable) {
		if ((this.captchaEdit.mProxy instanceof BankCardPayPage))
			((BankCardPayPage) this.captchaEdit.mProxy).recordInput(
					editable.toString(), false);
		// This step has no type check, so any proxy gets message 2; clearing the field sends
		// nothing.
		if (this.watchedEdit.length() > 0)
			this.captchaEdit.mProxy.onMessage(2);
	}
}
