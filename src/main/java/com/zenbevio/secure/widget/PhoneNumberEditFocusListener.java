package com.zenbevio.secure.widget;

import android.view.View;

import com.zenbevio.secure.bankcard.BankCardPayPage;

/**
 * Focus listener that acts only when the owner is a BankCardPayPage.
 */
class PhoneNumberEditFocusListener implements View.OnFocusChangeListener {
	final PhoneNumberEdit phoneNumberEdit;

	PhoneNumberEditFocusListener(PhoneNumberEdit paramPhoneNumberEdit) {
		this.phoneNumberEdit = paramPhoneNumberEdit;
	}

	public void onFocusChange(View paramView, boolean paramBoolean) {
		if ((this.phoneNumberEdit.mProxy instanceof BankCardPayPage)) {
			((BankCardPayPage) this.phoneNumberEdit.mProxy).onFocusChange(
					paramView, paramBoolean);
			// Losing focus records "idno", the same key as the ID number field.
			if (!paramBoolean)
				((BankCardPayPage) this.phoneNumberEdit.mProxy)
						.addFkRecord("idno");
		}
	}
}
