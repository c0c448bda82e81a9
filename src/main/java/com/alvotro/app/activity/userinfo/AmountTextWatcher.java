/*
 * Forwards the recharge amount field's edits to the activity. Only afterTextChanged acts, passing
 * the Editable on to afterTextChangedTel; the two earlier callbacks are left empty.
 */
package com.alvotro.app.activity.userinfo;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Sends each edit of the recharge amount to afterTextChangedTel, after the text has changed.
 */
class AmountTextWatcher implements TextWatcher {
	final UserInfoRechargeActivity$$ViewBinder binder;
	private final UserInfoRechargeActivity activity;

	AmountTextWatcher(UserInfoRechargeActivity$$ViewBinder binder, UserInfoRechargeActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs after every change, including a deletion that leaves the field empty, so
		// afterTextChangedTel also sees an empty Editable.
		activity.afterTextChangedTel(s);
	}
}
