package com.alvotro.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity checks made before a request or a page load.
 */
public class NetworkUtils {

	/**
	 * True when the active network is connected.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No connectivity service is treated as offline.
		if (manager == null) {
			return false;
		}
		NetworkInfo info = manager.getActiveNetworkInfo();
		// Null when there is no active network. isConnected is false while still connecting.
		return info != null && info.isConnected();
	}
}
