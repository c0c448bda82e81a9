/*
 * Watches the calculator's term field and, only while the fragment's extraInfo is "月", rewrites
 * any typed number above 360 as "360". With any other unit the term is not capped.
 */
package com.alvotro.app.activity.main.money;

import android.text.Editable;
import android.text.TextWatcher;

import com.alvotro.app.utils.FormatUtil;

/**
 * Caps a term counted in months at 360, as switching the repay way does.
 */
class DaysLimitTextWatcher implements TextWatcher {
	final InvestCalculatorFragment fragment;

	DaysLimitTextWatcher(InvestCalculatorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String term = s.toString();
		// For example, typing "400" with the unit in months fails the check at 400 > 360. A blank
		// field skips parsing.
		if ("月".equals(fragment.extraInfo) && !FormatUtil.isBlank(term) && Integer.parseInt(term) > 360) {
			fragment.termInput.setText("360");
			// The caret goes to 3, the end of "360". setText fires this watcher again with "360",
			// which is not above 360, so the recursion stops after one pass.
			fragment.termInput.setSelection(3);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
