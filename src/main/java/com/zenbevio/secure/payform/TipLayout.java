package com.zenbevio.secure.payform;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A tip, an optional input row (with the send-code button for an SMS code) and one button: the
 * failure page and the ID and SMS checks.
 */
public class TipLayout extends PayBaseLayout {

	public TipLayout(Context context, EditText input, boolean sendCode, String buttonText) {
		super(context);
		LinearLayout body = titleAndBody(context);
		text(body, "", IdRes.tipText);
		// With no input there is no row, and sendCode is ignored.
		if (input != null) {
			LinearLayout row = row(body, NO_ID);
			// The given input gets the id tipInput, replacing any id it had.
			put(row, input, IdRes.tipInput, 1);
			if (sendCode) {
				button(row, StringRes.SEND_CODE, IdRes.sendSmsButton);
			}
		}
		// Unlike the other screens, this button starts enabled.
		button(body, buttonText, IdRes.submitButton);
	}
}
