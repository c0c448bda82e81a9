/*
 * ID number input of the pay form. When setProxy runs, it gets a text watcher and a focus
 * listener, each given this view.
 */
package com.zenbevio.secure.widget;

import android.content.Context;

/**
 * Pay form input for the ID number.
 */
public class IDNumberEdit extends InputEditText {

	public IDNumberEdit(Context context) {
		super(context);
	}

	@Override
	protected void attachListeners() {
		addTextChangedListener(new IDNumberEditTextWatcher(this, this));
		setOnFocusChangeListener(new IDNumberEditFocusListener(this));
	}
}
