package com.alvotro.apps;

import android.app.Application;

/**
 * The app's Application: one instance, reachable from everywhere.
 */
public class PIGApplication extends Application {
	private static PIGApplication instance;

	public static PIGApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
