package com.zenbevio.secure.widget;

import android.view.View;

/**
 * Gaining focus opens the date picker.
 */
class ValidTimeTextViewFocusListener implements View.OnFocusChangeListener {
	final ValidTimeTextView validTimeTextView;

	ValidTimeTextViewFocusListener(
			ValidTimeTextView paramValidTimeTextView) {
		this.validTimeTextView = paramValidTimeTextView;
	}

	public void onFocusChange(View paramView, boolean paramBoolean) {
		if (paramBoolean) {
			this.validTimeTextView.selectDate();
		}
	}
}
