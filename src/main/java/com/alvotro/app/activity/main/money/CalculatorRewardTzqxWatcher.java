/*
 * Created by CalculatorRewardFragment$$ViewBinder with the fragment it binds. Only onTextChanged
 * does work: it passes all four arguments through unchanged to a handler separate from the one for
 * et_tzje, so each field gets its own logic.
 */
package com.alvotro.app.activity.main.money;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher that the binder puts on et_tzqx; forwards each change to onTextTZQXChanged.
 */
class CalculatorRewardTzqxWatcher implements TextWatcher {
	final CalculatorRewardFragment$$ViewBinder binder;
	private final CalculatorRewardFragment fragment;

	CalculatorRewardTzqxWatcher(CalculatorRewardFragment$$ViewBinder binder, CalculatorRewardFragment fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// This runs during the change, before afterTextChanged, so the fragment gets the new text
		// before the edit is complete.
		fragment.onTextTZQXChanged(s, start, before, count);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
