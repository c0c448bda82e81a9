package com.zenbevio.secure.widget;

import android.view.View;

import com.zenbevio.secure.bankcard.BankCardPayPage;

/**
 * Forwards focus changes and records "idno" when focus is lost.
 */
class IDNumberEditFocusListener implements View.OnFocusChangeListener {
	final IDNumberEdit idNumberEdit;

	IDNumberEditFocusListener(IDNumberEdit paramIDNumberEdit) {
		this.idNumberEdit = paramIDNumberEdit;
	}

	public void onFocusChange(View paramView, boolean paramBoolean) {
		((BankCardPayPage) this.idNumberEdit.mProxy).onFocusChange(paramView,
				paramBoolean);
		if (!paramBoolean)
			((BankCardPayPage) this.idNumberEdit.mProxy).addFkRecord("idno");
	}
}
