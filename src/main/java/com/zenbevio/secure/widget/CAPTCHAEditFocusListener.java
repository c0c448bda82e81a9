package com.zenbevio.secure.widget;

import android.view.View;

import com.zenbevio.secure.bankcard.BankCardPayPage;

/**
 * Focus listener that acts only when the owner is a BankCardPayPage.
 */
class CAPTCHAEditFocusListener implements View.OnFocusChangeListener {
	final CAPTCHAEdit captchaEdit;

	CAPTCHAEditFocusListener(CAPTCHAEdit paramCAPTCHAEdit) {
		this.captchaEdit = paramCAPTCHAEdit;
	}

	public void onFocusChange(View paramView, boolean paramBoolean) {
		if ((this.captchaEdit.mProxy instanceof BankCardPayPage)) {
			((BankCardPayPage) this.captchaEdit.mProxy).onFocusChange(
					paramView, paramBoolean);
			// Losing focus records "authcode".
			if (!paramBoolean)
				((BankCardPayPage) this.captchaEdit.mProxy)
						.addFkRecord("authcode");
		}
	}
}
