package com.zenbevio.secure.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zenbevio.secure.bankcard.BasePage;

/**
 * Help icon of the card number row; a tap opens the supported-banks page ("PayIntro") for the selected bank.
 */
public class BankCardStateImageView extends ImageView implements View.OnClickListener {

	BasePage mProxy;

	public BankCardStateImageView(Context context) {
		super(context);
		setOnClickListener(this);
	}

	public void setProxy(BasePage proxy) {
		mProxy = proxy;
	}

	@Override
	public void onClick(View v) {
		// Until setProxy is called, a tap does nothing.
		if (mProxy != null) {
			mProxy.showSupportBanks();
		}
	}
}
