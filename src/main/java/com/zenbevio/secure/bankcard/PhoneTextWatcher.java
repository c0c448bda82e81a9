/*
 * Reformats the phone field in place after every edit, then posts message 1 so the page re-checks
 * its send button.
 */
package com.zenbevio.secure.bankcard;

import android.text.Editable;

import com.zenbevio.secure.util.CardFormatter;
import com.zenbevio.secure.util.CardFormatter.FormatResult;
import com.zenbevio.secure.util.SimpleTextWatcher;

/** Formats the new phone as "138 1234 5678" and re-checks the send button. */
class PhoneTextWatcher extends SimpleTextWatcher {

	final BindCardSmsPage page;

	PhoneTextWatcher(BindCardSmsPage p) {
		page = p;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The watcher is detached while setText runs, because setText would fire afterTextChanged
		// again and recurse. It is re-attached after the cursor is restored.
		page.phoneEdit.removeTextChangedListener(this);
		FormatResult result = new FormatResult(s.toString(), page.phoneEdit.getSelectionStart());
		CardFormatter.formatPhone(result);
		page.phoneEdit.setText(result.text);
		page.phoneEdit.setSelection(result.selection);
		page.phoneEdit.addTextChangedListener(this);
		page.handler.obtainMessage(1).sendToTarget();
	}
}
