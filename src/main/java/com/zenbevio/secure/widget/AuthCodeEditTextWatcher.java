/*
 * Watches an auth code field: once its text is exactly six characters long it calls the view's
 * mListener, and while typing it cuts any text longer than mMaxLength times mMaxLine back to that
 * limit, keeping the cursor inside the shortened text.
 */
package com.zenbevio.secure.widget;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

class AuthCodeEditTextWatcher implements TextWatcher {
	final AuthCodeEditView authCodeEditView;

	AuthCodeEditTextWatcher(AuthCodeEditView authCodeEditView) {
		this.authCodeEditView = authCodeEditView;
	}

	public void afterTextChanged(Editable editable) {
		if (editable != null) {
			String code = editable.toString();
			// Runs on every edit that leaves exactly 6 characters, so deleting one and retyping it
			// calls OnAction again; 5 or 7 characters do nothing.
			if ((code != null) && (6 == code.length())
					&& (this.authCodeEditView.mListener != null))
				this.authCodeEditView.mListener.OnAction();
		}
	}

	public void beforeTextChanged(CharSequence s,
			int start, int before, int count) {
	}

	public void onTextChanged(CharSequence s, int start,
			int before, int count) {
		Editable text = this.authCodeEditView.getText();
		int length = text.length();
		// cut the text back to the allowed size and keep the cursor in range
		if ((this.authCodeEditView.mMaxLine > 0)
				&& (length > this.authCodeEditView.mMaxLength
						* this.authCodeEditView.mMaxLine)) {
			// The cursor is read before setText, because setText replaces the text and the old
			// position is needed afterwards.
			int selectionEnd = Selection.getSelectionEnd(text);
			String cut = text.toString().substring(
					0,
					this.authCodeEditView.mMaxLength
							* this.authCodeEditView.mMaxLine);
			this.authCodeEditView.setText(cut);
			Editable cutText = this.authCodeEditView.getText();
			int cutLength = cutText.length();
			// Example: mMaxLength 3 and mMaxLine 2 give a limit of 6; pasting to 8 characters with
			// the cursor at 8 leaves 6 characters and moves the cursor to 6.
			if (selectionEnd > cutLength)
				selectionEnd = cutText.length();
			Selection.setSelection(cutText, selectionEnd);
		}
	}
}
