package com.zenbevio.secure.widget;

import android.content.Context;

/**
 * Info icon of the CVV row; a tap shows mMessage.
 */
public class CVVStateImageView extends BasePayInfoTipImageView {

	public CVVStateImageView(Context context) {
		super(context);
		// Tells the user the CVV is the last three digits after the back signature strip.
		mMessage = "安全码是信用卡背面签名栏后三位数字";
		// Replaces the listener the base constructor set.
		setOnClickListener(new CVVStateImageClickListener(this));
	}
}
