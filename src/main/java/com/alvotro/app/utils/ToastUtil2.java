/*
 * Shows messages through one shared CustomToast that is created on the first call and reused
 * afterwards, so a new message replaces the shown toast's text instead of stacking another toast.
 * Below Ice Cream Sandwich, the old toast is cancelled before it is shown again.
 */
package com.alvotro.app.utils;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

public class ToastUtil2 {
	private static CustomToast toast = null;

	public static void showToast(Context context, int resId) {
		if (toast == null) {
			toast = CustomToast.makeTextFromResource(context, resId, Toast.LENGTH_SHORT);// 避免重复显示时重新提示
		} else {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				toast.cancel();
			}
		}
		toast.show();
		// setText after show carries the new text on later calls, because the text given at
		// creation applies only to the first call.
		toast.setText(resId);
	}

	public static void showToast(Context context, int duration, int resId) {
		if (toast == null) {
			toast = CustomToast.makeTextFromResource(context, resId, Toast.LENGTH_SHORT);// 避免重复显示时重新提示
		} else {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				toast.cancel();
			}
		}
		toast.show();
		toast.setText(resId);
	}

	public static void showToast(Context context, int duration, String msg) {
		if (toast == null) {
			toast = CustomToast.makeStringToast(context, msg, Toast.LENGTH_SHORT);// 避免重复显示时重新提示
		} else {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				toast.cancel();
			}
		}
		toast.show();
		toast.setText(msg);
	}

}
