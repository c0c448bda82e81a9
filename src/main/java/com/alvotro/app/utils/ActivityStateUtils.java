package com.alvotro.app.utils;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * A flag per screen class, kept for the life of the process.
 */
public class ActivityStateUtils {
	private static final Map<String, Boolean> states = new HashMap<String, Boolean>();

	public static synchronized void setState(Activity activity, boolean state) {
		// Keyed by class name, so every instance of one screen shares a flag and the latest call
		// wins.
		states.put(activity.getClass().getName(), state);
	}
}
