package com.zenbevio.secure.widget;

import android.content.Context;

/**
 * Pay form input for the card holder name.
 */
public class UserNameEdit extends InputEditText {

	public UserNameEdit(Context context) {
		super(context);
	}

	@Override
	protected void attachListeners() {
		addTextChangedListener(new UserNameEditTextWatcher(this));
		setOnFocusChangeListener(new UserNameEditFocusListener(this));
	}
}
