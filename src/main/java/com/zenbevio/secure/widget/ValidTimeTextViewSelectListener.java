/*
 * Receives the year and month picked in a DateSelectDialog and passes both unchanged to the text
 * view's setValidTime.
 */
package com.zenbevio.secure.widget;

import com.zenbevio.secure.widget.dialog.DateSelectDialog;

class ValidTimeTextViewSelectListener implements DateSelectDialog.SelectListener {
	final ValidTimeTextView validTimeTextView;

	ValidTimeTextViewSelectListener(
			ValidTimeTextView validTimeTextView) {
		this.validTimeTextView = validTimeTextView;
	}

	public void onSelect(int year, int month) {
		this.validTimeTextView.setValidTime(year, month);
	}
}
