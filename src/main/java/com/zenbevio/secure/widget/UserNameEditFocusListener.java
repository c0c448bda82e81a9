/*
 * Forwards focus changes of the account name field to the BankCardPayPage proxy and records an
 * "acctname" entry when the field loses focus.
 */
package com.zenbevio.secure.widget;

import android.view.View;

import com.zenbevio.secure.bankcard.BankCardPayPage;

class UserNameEditFocusListener implements View.OnFocusChangeListener {
	final UserNameEdit userNameEdit;

	UserNameEditFocusListener(UserNameEdit userNameEdit) {
		this.userNameEdit = userNameEdit;
	}

	public void onFocusChange(View view, boolean hasFocus) {
		((BankCardPayPage) this.userNameEdit.mProxy).onFocusChange(view,
				hasFocus);
		if (!hasFocus)
			((BankCardPayPage) this.userNameEdit.mProxy).addFkRecord("acctname");
	}
}
