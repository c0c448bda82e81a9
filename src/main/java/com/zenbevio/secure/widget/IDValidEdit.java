package com.zenbevio.secure.widget;

import android.content.Context;

/**
 * Pay form input for the ID validity date.
 */
public class IDValidEdit extends InputEditText {

	public IDValidEdit(Context context) {
		super(context);
	}

	@Override
	protected void attachListeners() {
		// Runs only from setProxy, so this watcher and focus listener exist only once a page is
		// set.
		addTextChangedListener(new IDValidEditTextWatcher(this, this));
		setOnFocusChangeListener(new IDValidEditFocusListener(this));
	}
}
