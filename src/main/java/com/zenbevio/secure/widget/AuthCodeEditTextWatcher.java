package com.zenbevio.secure.widget;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

/**
 * Limits the code field's length and fires the listener once six characters are typed.
 */
class AuthCodeEditTextWatcher implements TextWatcher {
	final AuthCodeEditView authCodeEditView;

	AuthCodeEditTextWatcher(AuthCodeEditView paramAuthCodeEditView) {
		this.authCodeEditView = paramAuthCodeEditView;
	}

	public void afterTextChanged(Editable paramEditable) {
		if (paramEditable != null) {
			String str = paramEditable.toString();
			// Only exactly six fires; a longer text does not.
			if ((str != null) && (6 == str.length())
					&& (this.authCodeEditView.mListener != null))
				this.authCodeEditView.mListener.OnAction();
		}
	}

	public void beforeTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
	}

	public void onTextChanged(CharSequence paramCharSequence, int paramInt1,
			int paramInt2, int paramInt3) {
		Editable localEditable = this.authCodeEditView.getText();
		int i = localEditable.length();
		// cut the text back to the allowed size and keep the cursor in range
		if ((this.authCodeEditView.mMaxLine > 0)
				&& (i > this.authCodeEditView.mMaxLength
						* this.authCodeEditView.mMaxLine)) {
			// The cursor end is read before setText, which moves it.
			int j = Selection.getSelectionEnd(localEditable);
			String str = localEditable.toString().substring(
					0,
					this.authCodeEditView.mMaxLength
							* this.authCodeEditView.mMaxLine);
			this.authCodeEditView.setText(str);
			Editable localObject = this.authCodeEditView.getText();
			int k = localObject.length();
			// Example: limit 6 and cursor at 8 puts the cursor at 6.
			if (j > k)
				j = localObject.length();
			Selection.setSelection(localObject, j);
		}
	}
}
