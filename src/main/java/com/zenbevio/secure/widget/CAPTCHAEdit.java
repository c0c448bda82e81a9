package com.zenbevio.secure.widget;

import android.content.Context;

/**
 * Pay form input for the SMS code.
 */
public class CAPTCHAEdit extends InputEditText {

	public CAPTCHAEdit(Context context) {
		super(context);
	}

	@Override
	protected void attachListeners() {
		addTextChangedListener(new CAPTCHAEditTextWatcher(this, this));
		setOnFocusChangeListener(new CAPTCHAEditFocusListener(this));
	}

	/** After the code is sent: the hint names the card and the amount it is for. */
	public void updateSmsInfo(String maskedCardNo, String money) {
		// The text says the code went to the phone reserved for that card, for that amount in
		// yuan. money is inserted as given.
		setHint("已发送至卡" + maskedCardNo + "预留手机，金额" + money + "元");
	}
}
