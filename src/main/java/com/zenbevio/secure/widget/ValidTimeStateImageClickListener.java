/*
 * Clicking the validity state image shows its mMessage through CommonUtils.showMessage; the text
 * is read at click time, not when the listener is built.
 */
package com.zenbevio.secure.widget;

import android.view.View;

import com.zenbevio.secure.util.CommonUtils;

class ValidTimeStateImageClickListener implements View.OnClickListener {
	final ValidTimeStateImageView validTimeStateImageView;

	ValidTimeStateImageClickListener(
			ValidTimeStateImageView validTimeStateImageView) {
		this.validTimeStateImageView = validTimeStateImageView;
	}

	public void onClick(View view) {
		CommonUtils.showMessage(this.validTimeStateImageView.mMessage);
	}
}
