package com.alvotro.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * 本地xml文件工具类
 */
public class PrefsUtil {
	/**
	 * 将int类型的内容存入某xml文件
	 * 
	 * @param mContext
	 *            上下文对象
	 * @param key
	 *            键
	 * @param value
	 *            值
	 */
	public static void putInt(Context mContext, String key, int value) {
		// Every method here uses the same private "MODEL" file, so keys share one namespace across
		// types.
		SharedPreferences sp = mContext.getSharedPreferences("MODEL",
				Activity.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putInt(key, value);
		// commit() writes synchronously on the calling thread. Its success flag is discarded.
		editor.commit();
	}

	/**
	 * 将字符串类型的内容存入本地某xml文件
	 * 
	 * @param mContext
	 *            上下文对象
	 * @param key
	 *            键
	 * @param value
	 *            值
	 */
	public static void putString(Context mContext, String key, String value) {
		SharedPreferences sp = mContext.getSharedPreferences("MODEL",
				Activity.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putString(key, value);
		// A null value passed to putString removes the key, so a later read returns the default.
		editor.commit();
	}

	/**
	 * 将Boolean类型的内容存入本地某xml文件
	 * 
	 * @param mContext
	 *            上下文对象
	 * @param key
	 *            键
	 * @param value
	 *            值
	 */
	public static void putBoolean(Context mContext, String key, boolean value) {
		SharedPreferences sp = mContext.getSharedPreferences("MODEL", Activity.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * 将key对应的值从xml文件中取出并返回
	 * 
	 * @param mContext
	 *            上下文对象
	 * @param key
	 *            键
	 * @param defaultValue
	 *            默认值
	 * @return 返回key对应的值
	 * 
	 */
	public static int getInt2(Context mContext, String key, int defaultValue) {
		// The initial 0 is always overwritten. The default applies only when the key is absent.
		int value = 0;
		SharedPreferences sp = mContext.getSharedPreferences("MODEL", Activity.MODE_PRIVATE);
		// Reading a key that was stored with a different type throws ClassCastException rather
		// than returning the default.
		value = sp.getInt(key, defaultValue);
		return value;
	}

	/**
	 * 将key对应的值从本地xml文件中取出并返回
	 * 
	 * @param mContext
	 *            上下文对象
	 * @param key
	 *            键
	 * @param defaultValue
	 *            默认值
	 * @return 返回key对应的值
	 */
	public static String getString2(Context mContext, String key, String defaultValue) {
		String value = null;
		SharedPreferences sp = mContext.getSharedPreferences("MODEL", Activity.MODE_PRIVATE);
		// Returns defaultValue, which may be null, when the key has never been stored.
		value = sp.getString(key, defaultValue);
		return value;
	}

	/**
	 * 将key对应的值从xml文件中取出并返回
	 * 
	 * @param mContext
	 *            上下文对象
	 * @param key
	 *            键
	 * @param defaultValue
	 *            默认值
	 * @return 返回key对应的值
	 */
	public static boolean getBoolean2(Context mContext, String key, boolean defaultValue) {
		boolean value = false;
		SharedPreferences sp = mContext.getSharedPreferences("MODEL", Activity.MODE_PRIVATE);
		// Returns defaultValue when the key is absent.
		value = sp.getBoolean(key, defaultValue);
		return value;
	}
}
