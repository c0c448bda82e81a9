/*
 * Dismisses SignActivity.dialog on click as well, reading the same dialog field when the click
 * happens.
 */
package com.alvotro.app.activity.userinfo;

import android.annotation.SuppressLint;
import android.view.View;

class SignDismissListenerTwo implements View.OnClickListener {

	final SignActivity activity;
	SignDismissListenerTwo(SignActivity activity){
		this.activity = activity;
	}
	@SuppressLint("SimpleDateFormat")
	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}
}
