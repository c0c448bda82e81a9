/*
 * Shows the tip view's mMessage through CommonUtils.showMessage on each click; the field is read
 * at click time, so later changes to mMessage take effect.
 */
package com.zenbevio.secure.widget;

import android.view.View;

import com.zenbevio.secure.util.CommonUtils;

class BasePayInfoTipImageClickListener implements View.OnClickListener {
	final BasePayInfoTipImageView basePayInfoTipImageView;

	BasePayInfoTipImageClickListener(
			BasePayInfoTipImageView basePayInfoTipImageView) {
		this.basePayInfoTipImageView = basePayInfoTipImageView;
	}

	public void onClick(View view) {
		CommonUtils.showMessage(this.basePayInfoTipImageView.mMessage);
	}
}
