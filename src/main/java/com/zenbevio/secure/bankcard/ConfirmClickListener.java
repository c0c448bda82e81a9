package com.zenbevio.secure.bankcard;

import android.view.View;

/** Confirms the new phone with the SMS code (the SMS task with the code as second argument). */
class ConfirmClickListener implements View.OnClickListener {

	final BindCardSmsPage page;

	ConfirmClickListener(BindCardSmsPage p) {
		page = p;
	}

	@Override
	public void onClick(View v) {
		// Spaces from formatting are stripped before sending; the code is also kept on the page.
		page.smsCode = page.smsEdit.getText().toString().replace(" ", "");
		String phone = page.phoneEdit.getText().toString().replace(" ", "");
		// Two arguments mark this as the confirm call, not a code request.
		new SendSmsTask(page, page.activity, page.payInfo, page.bankCard).startTask(new String[] { phone, page.smsCode });
	}
}
