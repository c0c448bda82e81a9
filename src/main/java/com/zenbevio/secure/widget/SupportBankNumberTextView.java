package com.zenbevio.secure.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.bankcard.BasePage;

/**
 * Supported-banks link of the pay form; a tap opens the supported-banks page ("PayIntro") for the selected bank.
 */
public class SupportBankNumberTextView extends TextView implements View.OnClickListener {

	BasePage mProxy;

	public SupportBankNumberTextView(Context context) {
		super(context);
		setOnClickListener(this);
	}

	public void setProxy(BasePage proxy) {
		mProxy = proxy;
	}

	@Override
	public void onClick(View v) {
		// A tap before setProxy does nothing.
		if (mProxy != null) {
			mProxy.showSupportBanks();
		}
	}
}
