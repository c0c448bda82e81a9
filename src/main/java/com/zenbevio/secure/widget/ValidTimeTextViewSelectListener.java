package com.zenbevio.secure.widget;

import com.zenbevio.secure.widget.dialog.DateSelectDialog;

/**
 * Passes the picked date pair from the dialog on to the text view.
 */
class ValidTimeTextViewSelectListener implements DateSelectDialog.SelectListener {
	final ValidTimeTextView validTimeTextView;

	ValidTimeTextViewSelectListener(
			ValidTimeTextView paramValidTimeTextView) {
		this.validTimeTextView = paramValidTimeTextView;
	}

	public void onSelect(int paramInt1, int paramInt2) {
		// The two values go on in the same order the dialog gave them.
		this.validTimeTextView.setValidTime(paramInt1, paramInt2);
	}
}
