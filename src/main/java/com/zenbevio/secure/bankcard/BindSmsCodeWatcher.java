package com.zenbevio.secure.bankcard;

import android.text.Editable;

import com.zenbevio.secure.util.SimpleTextWatcher;

/** Any change of the SMS code re-checks the confirm button. */
class BindSmsCodeWatcher extends SimpleTextWatcher {

	final BindCardSmsPage page;

	BindSmsCodeWatcher(BindCardSmsPage p) {
		page = p;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Posted rather than called, so the check runs after this edit returns.
		page.handler.obtainMessage(2).sendToTarget();
	}
}
