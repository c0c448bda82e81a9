package com.zenbevio.secure.widget;

import android.view.View;

import com.zenbevio.secure.util.CommonUtils;

/**
 * Click listener that shows the CVV image's message.
 */
class CVVStateImageClickListener implements View.OnClickListener {
	final CVVStateImageView cvvStateImageView;

	CVVStateImageClickListener(CVVStateImageView paramCVVStateImageView) {
		this.cvvStateImageView = paramCVVStateImageView;
	}

	public void onClick(View paramView) {
		CommonUtils.showMessage(this.cvvStateImageView.mMessage);
	}
}
