/*
 * Shows the help text view's mMessage through CommonUtils.showMessage on each click, reading the
 * field at click time.
 */
package com.zenbevio.secure.widget;

import android.view.View;

import com.zenbevio.secure.util.CommonUtils;

class HelpTextViewClickListener implements View.OnClickListener {
	final HelpTextView helpTextView;

	HelpTextViewClickListener(HelpTextView helpTextView) {
		this.helpTextView = helpTextView;
	}

	public void onClick(View view) {
		CommonUtils.showMessage(this.helpTextView.mMessage);
	}
}
