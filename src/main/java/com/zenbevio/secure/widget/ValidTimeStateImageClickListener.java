package com.zenbevio.secure.widget;

import android.view.View;

import com.zenbevio.secure.util.CommonUtils;

/**
 * Click listener that shows the valid time image's message.
 */
class ValidTimeStateImageClickListener implements View.OnClickListener {
	final ValidTimeStateImageView validTimeStateImageView;

	ValidTimeStateImageClickListener(
			ValidTimeStateImageView paramValidTimeStateImageView) {
		this.validTimeStateImageView = paramValidTimeStateImageView;
	}

	public void onClick(View paramView) {
		CommonUtils.showMessage(this.validTimeStateImageView.mMessage);
	}
}
