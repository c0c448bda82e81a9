package com.zenbevio.secure.widget;

import android.content.Context;
import android.widget.EditText;

import com.zenbevio.secure.bankcard.BasePage;

/**
 * Input of the pay form. setProxy gives it the page and attaches the view's listeners, which report
 * to that page.
 */
public class InputEditText extends EditText {

	public BasePage mProxy;

	public InputEditText(Context context) {
		super(context);
		setSingleLine(true);
	}

	public void setProxy(BasePage proxy) {
		mProxy = proxy;
		// Each call adds another text watcher, so call setProxy once per view.
		attachListeners();
	}

	protected void attachListeners() {
	}

	public String toStringWithoutBlank() {
		// Only spaces are removed: "6222 0201" gives "62220201". Tabs and other whitespace stay.
		return getText().toString().replace(" ", "");
	}
}
