/*
 * Writes msg to the Android log at debug level under tag.
 */
package com.zenbevio.secure.util;

import android.util.Log;

public class LogUtil {

	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}
}
