package com.zenbevio.secure.util;

import android.text.TextWatcher;

/**
 * TextWatcher for the ones that only need afterTextChanged.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

	/**
	 * Left empty so subclasses only write afterTextChanged.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
