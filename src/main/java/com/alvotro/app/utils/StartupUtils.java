package com.alvotro.app.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Splash-screen steps of StartupActivity.
 */
public class StartupUtils {

	/**
	 * The splash covers the whole screen, status bar included.
	 */
	public static void init(Activity activity) {
		// The first argument sets FLAG_FULLSCREEN; the second is the mask of flags allowed to
		// change, so no other window flag is touched.
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * Remembers when the app was first started, in the shared "MODEL" preferences.
	 */
	public static void onFirstLaunch(Activity activity) {
		// Stored as a decimal string of epoch milliseconds.
		PrefsUtil.putString(activity, "first_launch_time", String.valueOf(System.currentTimeMillis()));
	}
}
