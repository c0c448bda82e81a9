/*
 * Forwards focus changes of the ID number field to the BankCardPayPage proxy and, when the field
 * loses focus, records an "idno" entry through addFkRecord.
 */
package com.zenbevio.secure.widget;

import android.view.View;

import com.zenbevio.secure.bankcard.BankCardPayPage;

class IDNumberEditFocusListener implements View.OnFocusChangeListener {
	final IDNumberEdit idNumberEdit;

	IDNumberEditFocusListener(IDNumberEdit idNumberEdit) {
		this.idNumberEdit = idNumberEdit;
	}

	public void onFocusChange(View view, boolean hasFocus) {
		((BankCardPayPage) this.idNumberEdit.mProxy).onFocusChange(view,
				hasFocus);
		if (!hasFocus)
			((BankCardPayPage) this.idNumberEdit.mProxy).addFkRecord("idno");
	}
}
