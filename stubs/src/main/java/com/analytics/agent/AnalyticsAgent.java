// Stand-in for the app's analytics SDK (com.analytics.agent; the same SDK appears obfuscated as
// com.b.a.*): nothing is collected or sent.
package com.analytics.agent;

import android.content.Context;

public class AnalyticsAgent {

	/** Called once from the splash screen. */
	public static void init(Context context) {
	}

	public static void setDebugMode(boolean debug) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}
}
