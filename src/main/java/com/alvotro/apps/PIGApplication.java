/*
 * Process-wide Application object. onCreate publishes the instance for getInstance and initialises
 * the image loader with its default configuration. The rest of the app then uses it as a register
 * of open activities, an in-memory key-value store, and a way to reach stored settings.
 * getInstance returns null until onCreate has run.
 */
package com.alvotro.apps;

import android.app.Activity;
import android.app.Application;

import com.alvotro.app.filemanager.CollectorPrefs;
import com.alvotro.app.utils.PrefsUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's Application: one instance, reachable from everywhere.
 */
public class PIGApplication extends Application {
	/**
	 * Set in onCreate; static so it can be reached without a Context.
	 */
	private static PIGApplication instance;

	/** false once the version check has found a newer version */
	public boolean isLatestVersion = true;

	// 打开过的页面,退出时一起关闭
	private final List<Activity> activities = new ArrayList<Activity>();

	// 选券页之间传递的值(TO_HONGLILIST, TO_JXQLIST ...)
	private final Map<String, Object> cache = new HashMap<String, Object>();

	private CollectorPrefs appConfig;

	public static PIGApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void finishAllActivities() {
		for (Activity activity : activities) {
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
		// Activities leave the list only here, so it is cleared after finishing them all.
		activities.clear();
	}

	public void exitApp() {
		finishAllActivities();
		// Ends the process once the activities have been asked to finish.
		System.exit(0);
	}

	public Object getValue(String key) {
		// null for an absent key; values live only in memory for the life of the process, and
		// putValue replaces an existing one.
		return cache.get(key);
	}

	public void putValue(String key, Object value) {
		cache.put(key, value);
	}

	public void removeCache(String key) {
		cache.remove(key);
	}

	/** a stored setting, "" when absent (the session ticket is "cookies") */
	public String getPreference(String key) {
		// The empty string is the default when the key is absent.
		return PrefsUtil.getString2(this, key, "");
	}

	/** the app's settings (start_up: first launch) */
	public CollectorPrefs getAppConfig() {
		// Created on first call; later calls return the same instance.
		if (appConfig == null) {
			appConfig = new CollectorPrefs(this);
		}
		return appConfig;
	}
}
