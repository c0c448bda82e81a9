package com.zenbevio.secure.widget;

import android.content.Context;
import android.content.IntentFilter;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * SMS code input that fills itself from an incoming verification SMS while it is on screen
 * (when the host app may receive SMS).
 */
public class InputSmsEditText extends EditText {

	private final VerifyCodeReceiver receiver = new VerifyCodeReceiver(new InputSmsEditTextInterceptListener(this));

	public InputSmsEditText(Context context) {
		super(context);
		setSingleLine(true);
	}

	/** The first run of 4 to 8 digits in the message, or null. */
	public String getVerifyCode(String message) {
		// Takes the leftmost match and stops at 8 digits: "code 123456, ref 99" gives "123456",
		// and "1234567890" gives "12345678".
		Matcher m = Pattern.compile("\\d{4,8}").matcher(message);
		return m.find() ? m.group() : null;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registered on attach and unregistered on detach, so the receiver lives only while the
		// view is in a window. These two calls must stay paired.
		getContext().registerReceiver(receiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
	}

	@Override
	protected void onDetachedFromWindow() {
		getContext().unregisterReceiver(receiver);
		super.onDetachedFromWindow();
	}
}
