/*
 * Text watcher for the calculator's amount field: on each change it passes the new text and the
 * fragment's amountInput to FormatUtil.limitDecimalInput. The before and after hooks do nothing,
 * so the work happens while the text is changing.
 */
package com.alvotro.app.activity.main.money;

import android.text.Editable;
import android.text.TextWatcher;

import com.alvotro.app.utils.FormatUtil;

/**
 * Keeps the calculator amount to two decimals.
 */
class AmountLengthTextWatcher implements TextWatcher {
	final InvestCalculatorFragment fragment;

	AmountLengthTextWatcher(InvestCalculatorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		FormatUtil.limitDecimalInput(s, fragment.amountInput);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
