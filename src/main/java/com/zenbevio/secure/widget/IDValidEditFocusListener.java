package com.zenbevio.secure.widget;

import android.view.View;

import com.zenbevio.secure.bankcard.BankCardPayPage;

/**
 * Forwards focus changes and records "idnovalid" when focus is lost.
 */
class IDValidEditFocusListener implements View.OnFocusChangeListener {
	final IDValidEdit idValidEdit;

	IDValidEditFocusListener(IDValidEdit paramIDValidEdit) {
		this.idValidEdit = paramIDValidEdit;
	}

	public void onFocusChange(View paramView, boolean paramBoolean) {
		((BankCardPayPage) this.idValidEdit.mProxy).onFocusChange(paramView,
				paramBoolean);
		if (!paramBoolean)
			((BankCardPayPage) this.idValidEdit.mProxy)
					.addFkRecord("idnovalid");
	}
}
