package com.zenbevio.secure.widget;

import android.content.Context;

/**
 * Help icon of the phone row; a tap opens the supported-banks page ("PayIntro") for the selected bank.
 */
public class PhoneStateImageView extends BankCardStateImageView {

	/**
	 * Adds nothing to BankCardStateImageView.
	 */
	public PhoneStateImageView(Context context) {
		super(context);
	}
}
