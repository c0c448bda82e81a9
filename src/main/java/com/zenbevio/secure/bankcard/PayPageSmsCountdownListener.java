/*
 * Drives the page's SMS button from the countdown. Each tick disables the button and shows whole
 * seconds left, e.g. 59000 ms shows 59. On finish, updateSubmitState decides the button state and
 * the label returns to the get-code text.
 */
package com.zenbevio.secure.bankcard;

import com.zenbevio.secure.payform.PayResources.StringRes;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import java.util.Locale;

class PayPageSmsCountdownListener implements SendSmsTimeCount.OnTimeTick {

	final BankCardPayPage page;

	PayPageSmsCountdownListener(BankCardPayPage p) {
		page = p;
	}

	@Override
	public void onFinish() {
		page.updateSubmitState();
		page.nextButton.setText(StringRes.getSmsCode);
	}

	@Override
	public void onTick(long ms) {
		page.nextButton.setEnabled(false);
		page.nextButton.setText(String.format(Locale.getDefault(),
				StringRes.smsCountdownFormat, ms / 1000));
	}

}
