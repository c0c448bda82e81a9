/*
 * Passes focus changes of the captcha field to its page and records an "authcode" entry when focus
 * is lost, but only when mProxy is a BankCardPayPage; any other proxy gets nothing.
 */
package com.zenbevio.secure.widget;

import android.view.View;

import com.zenbevio.secure.bankcard.BankCardPayPage;

class CAPTCHAEditFocusListener implements View.OnFocusChangeListener {
	final CAPTCHAEdit captchaEdit;

	CAPTCHAEditFocusListener(CAPTCHAEdit captchaEdit) {
		this.captchaEdit = captchaEdit;
	}

	public void onFocusChange(View view, boolean hasFocus) {
		if ((this.captchaEdit.mProxy instanceof BankCardPayPage)) {
			((BankCardPayPage) this.captchaEdit.mProxy).onFocusChange(
					view, hasFocus);
			if (!hasFocus)
				((BankCardPayPage) this.captchaEdit.mProxy)
						.addFkRecord("authcode");
		}
	}
}
