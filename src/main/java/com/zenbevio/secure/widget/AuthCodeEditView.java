package com.zenbevio.secure.widget;

import android.content.Context;
import android.widget.EditText;

/**
 * Code input limited to mMaxLength characters per line over mMaxLine lines; six characters fire
 * mListener.
 */
public class AuthCodeEditView extends EditText {

	public interface OnActionListener {
		void OnAction();
	}

	/**
	 * By default one line of six characters.
	 */
	int mMaxLine = 1;
	int mMaxLength = 6;
	OnActionListener mListener;

	public AuthCodeEditView(Context context) {
		super(context);
		// Added in the constructor so the limit applies from the first character typed.
		addTextChangedListener(new AuthCodeEditTextWatcher(this));
	}
}
