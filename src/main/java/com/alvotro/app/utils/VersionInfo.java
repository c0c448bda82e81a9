/*
 * Static holders for the details of an available update, written by the version-check reply, plus
 * two broadcast name strings.
 */
package com.alvotro.app.utils;

public class VersionInfo {
	// 自己的app版本号
	public static String currentVersion;
	// 最新的app版本号
	public static String latestVersion;
	// 下载地址
	public static String downloadUrl;
	// 版本更新内容
	public static String updateContent;
	// 是否强制更新
	public static String forceUpdate;

	public static String oldVersionBroadcast = "oldversion_brocast";
	public static String newVersionBroadcast = "newversion_brocast";
}
