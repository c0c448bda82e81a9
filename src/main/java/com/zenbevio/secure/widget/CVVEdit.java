package com.zenbevio.secure.widget;

import android.content.Context;

/**
 * Pay form input for the card CVV2.
 */
public class CVVEdit extends InputEditText {

	public CVVEdit(Context context) {
		super(context);
	}

	@Override
	protected void attachListeners() {
		// Only a text watcher. This edit gets no focus listener.
		addTextChangedListener(new CVVEditTextWatcher(this));
	}
}
