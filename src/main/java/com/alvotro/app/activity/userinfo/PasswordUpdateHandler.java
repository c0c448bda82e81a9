/*
 * Registers a JPush alias for the password screen. A message whose what is 1000 has its obj cast
 * to String and passed to setAlias with the activity's aliasCallback. Other messages are ignored.
 */
package com.alvotro.app.activity.userinfo;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

class PasswordUpdateHandler extends Handler{

	final UpdatePasswordActivity activity;
	
	PasswordUpdateHandler(UpdatePasswordActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1000:
			// 调用 JPush 接口来设置别名。
			JPushInterface.setAlias(activity.getApplicationContext(),
					(String) msg.obj, activity.aliasCallback);
			break;
		}
	}
}
