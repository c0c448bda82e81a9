package com.zenbevio.secure.bankcard;

import android.os.Handler;
import android.os.Message;

/**
 * BankCardPayPage's handler: 1 (a field changed) re-checks the send-SMS button, 2 (the code
 * changed) the confirm button.
 */
class CardParamHandler extends Handler {

	final BankCardPayPage page;

	CardParamHandler(BankCardPayPage p) {
		page = p;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			page.updateSubmitState();
			break;
		case 2:
			page.updateConfirmState();
			break;
		// Any other message code is ignored, not treated as an error.
		default:
			break;
		}
	}
}
