package com.zenbevio.secure.bankcard;

import com.zenbevio.secure.payform.PaymentFormView.KbdStateListener;

class PayStepListener2 implements KbdStateListener {

	final BankCardPayPage page;

	PayStepListener2(BankCardPayPage p) {
		page = p;
	}

	@Override
	public void onKbdStateChanged(int state) {
		switch (state) {
		case 3:
			// State 3 triggers card-number handling only while the page is both not paused and
			// ready.
			if (!page.paused && page.ready)
				page.onCardNoFocusLost();
			break;
		default:
			break;
		}
	}

}
