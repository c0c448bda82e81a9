package com.alvotro.app.utils;

import android.util.Log;

/**
 * Debug and error logging through android.util.Log, with the caller's tag.
 */
public class LogUtils {

	public static void log(String tag, String msg) {
		// String.valueOf makes a null msg log as "null".
		Log.d(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}
}
