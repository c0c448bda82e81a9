/*
 * Reformats PayInfoPage's card-number field after each edit and enables its next button once it
 * holds at least 14 characters other than spaces.
 */
package com.zenbevio.secure.bankcard;

import android.text.Editable;

import com.zenbevio.secure.util.CardFormatter;
import com.zenbevio.secure.util.CardFormatter.FormatResult;
import com.zenbevio.secure.util.SimpleTextWatcher;

/** Formats the card number in groups of 4; the button works from 14 digits on. */
class CardNumWatcher extends SimpleTextWatcher {

	final PayInfoPage page;

	CardNumWatcher(PayInfoPage p) {
		page = p;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Removed while setText runs, since setText would call afterTextChanged again and recurse;
		// it is re-added afterwards.
		page.cardEdit.removeTextChangedListener(this);
		// The cursor goes in with the text so the formatter can return a selection adjusted for
		// the inserted spaces.
		FormatResult result = new FormatResult(s.toString(), page.cardEdit.getSelectionStart());
		CardFormatter.formatBankNo(result);
		page.cardEdit.setText(result.text);
		page.cardEdit.setSelection(result.selection);
		page.cardEdit.addTextChangedListener(this);
		// Spaces are stripped before counting, e.g. "6222 0211 0012 34" counts 14 and enables the
		// button.
		page.nextButton.setEnabled(result.text.replace(" ", "").length() >= 14);
	}
}
