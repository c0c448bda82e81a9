package com.zenbevio.secure.widget;

import android.view.View;

import com.zenbevio.secure.bankcard.BankCardPayPage;

/**
 * Forwards focus changes and records "acctname" when focus is lost.
 */
class UserNameEditFocusListener implements View.OnFocusChangeListener {
	final UserNameEdit userNameEdit;

	UserNameEditFocusListener(UserNameEdit paramUserNameEdit) {
		this.userNameEdit = paramUserNameEdit;
	}

	public void onFocusChange(View paramView, boolean paramBoolean) {
		((BankCardPayPage) this.userNameEdit.mProxy).onFocusChange(paramView,
				paramBoolean);
		if (!paramBoolean)
			((BankCardPayPage) this.userNameEdit.mProxy).addFkRecord("acctname");
	}
}
