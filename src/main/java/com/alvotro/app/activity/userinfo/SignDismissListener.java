/*
 * Closes SignActivity's dialog on click. The dialog is read from the activity at click time, not
 * at construction.
 */
package com.alvotro.app.activity.userinfo;

import android.annotation.SuppressLint;
import android.view.View;

class SignDismissListener implements View.OnClickListener {

	final SignActivity activity;
	SignDismissListener(SignActivity activity){
		this.activity = activity;
	}
	@SuppressLint("SimpleDateFormat")
	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}
	
}
