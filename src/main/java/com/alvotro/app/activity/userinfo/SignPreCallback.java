/*
 * Answers the grid's go-previous event for SignActivity. goPre has an empty body and changes
 * nothing.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.widget.MyGridView.IGoPreCallback;

class SignPreCallback implements IGoPreCallback {
	final SignActivity activity;
	SignPreCallback(SignActivity activity){
		this.activity = activity;
	}
	@Override
	public void goPre() {
	}
}
