/*
 * Clicking the CVV state image shows its current mMessage through CommonUtils.showMessage, read at
 * click time.
 */
package com.zenbevio.secure.widget;

import android.view.View;

import com.zenbevio.secure.util.CommonUtils;

class CVVStateImageClickListener implements View.OnClickListener {
	final CVVStateImageView cvvStateImageView;

	CVVStateImageClickListener(CVVStateImageView cvvStateImageView) {
		this.cvvStateImageView = cvvStateImageView;
	}

	public void onClick(View view) {
		CommonUtils.showMessage(this.cvvStateImageView.mMessage);
	}
}
