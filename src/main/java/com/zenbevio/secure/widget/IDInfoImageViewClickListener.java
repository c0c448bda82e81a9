/*
 * Each click on the ID info image passes the image's current mMessage to CommonUtils.showMessage
 * for display.
 */
package com.zenbevio.secure.widget;

import android.view.View;

import com.zenbevio.secure.util.CommonUtils;

class IDInfoImageViewClickListener implements View.OnClickListener {
	final IDInfoImageView idInfoImageView;

	IDInfoImageViewClickListener(IDInfoImageView idInfoImageView) {
		this.idInfoImageView = idInfoImageView;
	}

	public void onClick(View view) {
		CommonUtils.showMessage(this.idInfoImageView.mMessage);
	}
}
