package com.zenbevio.secure.widget;

import android.text.TextUtils;

/**
 * Bridges the SMS verify code receiver to the SMS input field.
 */
class InputSmsEditTextInterceptListener implements VerifyCodeReceiver.VerifyCodeInterceptListener {
	final InputSmsEditText inputSmsEditText;

	InputSmsEditTextInterceptListener(InputSmsEditText inputSmsEditText) {
		this.inputSmsEditText = inputSmsEditText;
	}

	public String doIntercept(String message) {
		// The field decides how the code is pulled out of the raw message.
		return inputSmsEditText.getVerifyCode(message);
	}

	public void onVerifyCodeIntercept(String code) {
		// only fill in the code when the user has not typed anything yet
		if (TextUtils.isEmpty(this.inputSmsEditText.getText().toString()
				.trim()))
			this.inputSmsEditText.setText(code);
	}
}
