/*
 * Watches the payment form's keyboard state. Only state 3 triggers the page's card-number
 * focus-lost handling, and only while the page is ready and not paused.
 */
package com.zenbevio.secure.bankcard;

import com.zenbevio.secure.payform.PaymentFormView.KbdStateListener;

class PayPageStepListener implements KbdStateListener {

	final BankCardPayPage page;

	PayPageStepListener(BankCardPayPage p) {
		page = p;
	}

	@Override
	public void onKbdStateChanged(int state) {
		switch (state) {
		case 3:
			if (!page.paused && page.ready)
				page.onCardNoFocusLost();
			break;
		default:
			break;
		}
	}

}
