/*
 * Drives BankCardPage's nextButton during an SMS code countdown: each tick disables it and shows
 * the remaining time, and on finish the page's confirm-button update runs and the label returns to
 * the send-code text.
 */
package com.zenbevio.secure.bankcard;

import com.zenbevio.secure.payform.PayResources.StringRes;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import java.util.Locale;

class CodeTickListener implements SendSmsTimeCount.OnTimeTick {

	final BankCardPage owner;

	CodeTickListener(final BankCardPage owner) {
		this.owner = owner;
	}

	@Override
	public void onFinish() {
		owner.updateConfirmButton();
		owner.nextButton.setText(StringRes.SEND_CODE);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		owner.nextButton.setEnabled(false);
		// Integer division keeps whole seconds only, so 4500 ms shows as 4.
		owner.nextButton.setText(String.format(Locale.getDefault(), StringRes.COUNTDOWN_FORMAT,
				millisUntilFinished / 1000));
	}
}
