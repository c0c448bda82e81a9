/*
 * Reacts only when the validity text view gains focus, calling its selectDate; losing focus is
 * ignored, so focus must leave and come back to trigger it again.
 */
package com.zenbevio.secure.widget;

import android.view.View;

/**
 * Gaining focus opens the date picker.
 */
class ValidTimeTextViewFocusListener implements View.OnFocusChangeListener {
	final ValidTimeTextView validTimeTextView;

	ValidTimeTextViewFocusListener(
			ValidTimeTextView validTimeTextView) {
		this.validTimeTextView = validTimeTextView;
	}

	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			this.validTimeTextView.selectDate();
		}
	}
}
