/*
 * Passes a tap on the send-code button to the page's sendSms method.
 */
package com.zenbevio.secure.bankcard;

import android.view.View;

class SendSmsClickListener implements View.OnClickListener {

	final BindCardSmsPage page;

	SendSmsClickListener(BindCardSmsPage p) {
		page = p;
	}

	@Override
	public void onClick(View v) {
		page.sendSms();
	}
}
