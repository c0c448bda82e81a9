/*
 * Turns handler messages into BankCardPage button refreshes: what 1 updates the confirm button,
 * what 2 the next button, and any other value is ignored.
 */
package com.zenbevio.secure.bankcard;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {

	final BankCardPage owner;

	CountdownHandler(final BankCardPage owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				owner.updateConfirmButton();
				break;
			case 2:
				owner.updateNextButton();
				break;
			default:
				break;
		}
	}
}
