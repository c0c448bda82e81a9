/*
 * After each name edit it records the text on the BankCardPayPage proxy with the flag true, as the
 * ID number field does, and then sends message 1.
 */
package com.zenbevio.secure.widget;

import android.text.Editable;

import com.zenbevio.secure.bankcard.BankCardPayPage;
import com.zenbevio.secure.util.SimpleTextWatcher;

class UserNameEditTextWatcher extends SimpleTextWatcher {
	final UserNameEdit userNameEdit;

	UserNameEditTextWatcher(UserNameEdit userNameEdit) {
		this.userNameEdit = userNameEdit;
	}

	public void afterTextChanged(Editable editable) {
		((BankCardPayPage) this.userNameEdit.mProxy).recordInput(
				editable.toString(), true);
		((BankCardPayPage) this.userNameEdit.mProxy).onMessage(1);
	}
}
