/*
 * Wraps a private SharedPreferences file with synchronous writers for strings and booleans, a
 * boolean reader, and two helpers that store the current local time as text under fixed keys.
 */
package com.alvotro.app.filemanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CollectorPrefs {
	private SharedPreferences prefs;

	public CollectorPrefs(Context context) {
		if (context != null) {
			// With a null context prefs is never assigned.
			prefs = context.getSharedPreferences("HEALTH_MANAGER_COLLECTOR",Context.MODE_PRIVATE);
		}
	}

	public void saveAppUpdateTime() {
		// Formatted with the default locale and a 24-hour clock, to the second.
		saveString("appUpdateTime",
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
	}

	public void saveString(String key, String value) {
		Editor editor = this.prefs.edit();
		editor.putString(key, value);
		// commit writes the change synchronously on the calling thread before returning.
		editor.commit();
	}

	public void saveBoolean(String key, boolean value) {
		Editor editor = this.prefs.edit();
		editor.putBoolean(key, value);
		editor.commit();

	}

	public boolean getBoolean(String key) {
		// An absent key reads as true, not false.
		return this.prefs.getBoolean(key, true);
	}

	public void saveStartUpTime() {
		saveString("start_up_time",
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
	}

}
