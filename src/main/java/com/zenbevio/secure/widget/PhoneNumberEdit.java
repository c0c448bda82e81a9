package com.zenbevio.secure.widget;

import android.content.Context;

/**
 * Pay form input for the reserved phone number.
 */
public class PhoneNumberEdit extends InputEditText {

	public PhoneNumberEdit(Context context) {
		super(context);
	}

	@Override
	protected void attachListeners() {
		// Runs only from setProxy, so this watcher and focus listener exist only once a page is
		// set.
		addTextChangedListener(new PhoneNumberEditTextWatcher(this, this));
		setOnFocusChangeListener(new PhoneNumberEditFocusListener(this));
	}
}
