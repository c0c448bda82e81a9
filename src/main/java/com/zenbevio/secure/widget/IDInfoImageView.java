package com.zenbevio.secure.widget;

import android.content.Context;

/**
 * Info icon of the name and ID rows; a tap shows mMessage.
 */
public class IDInfoImageView extends BasePayInfoTipImageView {

	public IDInfoImageView(Context context) {
		super(context);
		// The tip the tap shows; it is set before the click listener is attached.
		mMessage = "请填写持卡人在银行开卡时预留的姓名和证件号码";
		setOnClickListener(new IDInfoImageViewClickListener(this));
	}
}
