package com.zenbevio.secure.bankcard;

import android.os.Handler;
import android.os.Message;

/** BindCardSmsPage's handler: 1 re-checks the send button, 2 the confirm button. */
class SmsHandler extends Handler {

	final BindCardSmsPage page;

	SmsHandler(BindCardSmsPage p) {
		page = p;
	}

	@Override
	public void handleMessage(Message msg) {
		// Other codes are ignored; 1 comes from phone edits, 2 from code edits.
		if (msg.what == 1) {
			page.updateNextButton();
		} else if (msg.what == 2) {
			page.updateConfirmButton();
		}
	}
}
