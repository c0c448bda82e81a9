/*
 * Maps handler messages to CardPayFragment button updates: what 1 refreshes the next button, what
 * 2 the confirm button, and other values do nothing.
 */
package com.zenbevio.secure.bankcard;

import android.os.Handler;
import android.os.Message;

class TimerHandler extends Handler {

	final CardPayFragment owner;

	TimerHandler(final CardPayFragment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				owner.updateNextButton();
				break;
			case 2:
				owner.updateConfirmButton();
				break;
		}
	}
}
