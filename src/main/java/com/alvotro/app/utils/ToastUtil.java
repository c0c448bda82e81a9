/*
 * Shows a short toast centred on screen; the resource-id overload looks up the string and
 * delegates. Each call creates a new toast.
 */
package com.alvotro.app.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
	private static Toast currentToast = null;

	public static void showToast(Context context, String content) {
		Toast toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public static void showToast(Context context, int resId) {
		showToast(context, context.getString(resId));
	}
}
