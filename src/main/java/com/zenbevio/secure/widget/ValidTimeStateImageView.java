package com.zenbevio.secure.widget;

import android.content.Context;

/**
 * Info icon of the card expiry row; a tap shows mMessage.
 */
public class ValidTimeStateImageView extends BasePayInfoTipImageView {

	public ValidTimeStateImageView(Context context) {
		super(context);
		mMessage = "有效期印在信用卡正面，格式为月/年";
		setOnClickListener(new ValidTimeStateImageClickListener(this));
	}
}
