/*
 * Created by CalculatorRewardFragment$$ViewBinder with the fragment it binds. Only onTextChanged
 * does work: it passes all four arguments through unchanged, so the fragment sees the same text,
 * start, before and count that Android reported.
 */
package com.alvotro.app.activity.main.money;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher that the binder puts on et_tzje; forwards each change to onTextChanged.
 */
class CalculatorRewardTzjeWatcher implements TextWatcher {
	final CalculatorRewardFragment$$ViewBinder binder;
	private final CalculatorRewardFragment fragment;

	CalculatorRewardTzjeWatcher(CalculatorRewardFragment$$ViewBinder binder, CalculatorRewardFragment fragment) {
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
		fragment.onTextChanged(s, start, before, count);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
