/*
 * Passes focus changes of the ID validity field to the BankCardPayPage proxy and, when the field
 * loses focus, records an "idnovalid" entry.
 */
package com.zenbevio.secure.widget;

import android.view.View;

import com.zenbevio.secure.bankcard.BankCardPayPage;

class IDValidEditFocusListener implements View.OnFocusChangeListener {
	final IDValidEdit idValidEdit;

	IDValidEditFocusListener(IDValidEdit idValidEdit) {
		this.idValidEdit = idValidEdit;
	}

	public void onFocusChange(View view, boolean hasFocus) {
		((BankCardPayPage) this.idValidEdit.mProxy).onFocusChange(view,
				hasFocus);
		if (!hasFocus)
			((BankCardPayPage) this.idValidEdit.mProxy)
					.addFkRecord("idnovalid");
	}
}
