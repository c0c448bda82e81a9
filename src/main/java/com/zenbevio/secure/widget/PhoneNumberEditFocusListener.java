/*
 * When mProxy is a BankCardPayPage, focus changes of the phone field are forwarded to it, and
 * losing focus records an entry through addFkRecord under the key "idno".
 */
package com.zenbevio.secure.widget;

import android.view.View;

import com.zenbevio.secure.bankcard.BankCardPayPage;

class PhoneNumberEditFocusListener implements View.OnFocusChangeListener {
	final PhoneNumberEdit phoneNumberEdit;

	PhoneNumberEditFocusListener(PhoneNumberEdit phoneNumberEdit) {
		this.phoneNumberEdit = phoneNumberEdit;
	}

	public void onFocusChange(View view, boolean hasFocus) {
		if ((this.phoneNumberEdit.mProxy instanceof BankCardPayPage)) {
			((BankCardPayPage) this.phoneNumberEdit.mProxy).onFocusChange(
					view, hasFocus);
			if (!hasFocus)
				((BankCardPayPage) this.phoneNumberEdit.mProxy)
						.addFkRecord("idno");
		}
	}
}
