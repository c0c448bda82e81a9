/*
 * Answers the grid's go-next event for SignActivity. goNext has an empty body, so nothing changes.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.widget.MyGridView.IGoNextCallback;

class SignNextCallback implements IGoNextCallback{

	final SignActivity activity;
	SignNextCallback(SignActivity activity){
		this.activity = activity;
	}
	@Override
	public void goNext() {
		
	}
}
