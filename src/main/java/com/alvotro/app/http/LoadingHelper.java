/*
 * Keeps one shared loading dialog in static fields and rebuilds it only when showLoading receives
 * a different context from the one held, so repeated calls with the same context reuse and re-show
 * the same dialog.
 */
package com.alvotro.app.http;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Loading显示隐藏的工具类
 */

public class LoadingHelper {
	private static LoadingDialog dialog;

	/**
	 * Held weakly so this static field does not by itself keep the context alive.
	 */
	private static WeakReference<Context> contextRef;

	/**
	 * 隐藏动画
	 */
	public static void dismissLoading() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
	
	public static void showLoading(Context context) {
		// A new context first closes the old dialog so it is not left showing.
		if (contextRef ==null || contextRef.get() != context) {
			dismissLoading();
			contextRef = new WeakReference<Context>(context);
			dialog = new LoadingDialog(contextRef.get());
		}
		dialog.setMessage("正在请求中");
		dialog.setCanceledOnTouchOutside(false);
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}
	public  static boolean   isLoading(){
		return dialog != null && dialog.isShowing();
	}

}
