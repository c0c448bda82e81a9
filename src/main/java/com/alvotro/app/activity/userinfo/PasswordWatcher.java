package com.alvotro.app.activity.userinfo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Hides the server's message in the password dialog once the password is edited again.
 */
class PasswordWatcher implements TextWatcher {
	final NewDebtSettlementActivity activity;

	PasswordWatcher(NewDebtSettlementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * Runs on every edit, including one that empties the field. The message stays hidden until the
	 * activity shows it again.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		activity.titleText.setVisibility(View.GONE);
	}
}
