/*
 * Drives the send-code button through the SMS countdown. Each tick disables it and shows the
 * seconds left; the finish re-checks the button and restores its label.
 */
package com.zenbevio.secure.bankcard;

import com.zenbevio.secure.payform.PayResources.StringRes;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import java.util.Locale;

class TickListener implements SendSmsTimeCount.OnTimeTick {

	final BindCardSmsPage page;

	TickListener(BindCardSmsPage p) {
		page = p;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		page.nextButton.setEnabled(false);
		// Integer division rounds down, so 59,500 ms left shows as 59.
		page.nextButton.setText(String.format(Locale.getDefault(), StringRes.COUNTDOWN_FORMAT,
				millisUntilFinished / 1000));
	}

	@Override
	public void onFinish() {
		page.updateNextButton();
		page.nextButton.setText(StringRes.SEND_CODE);
	}
}
