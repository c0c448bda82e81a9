/*
 * Carries one filemanagerinfo row in memory: the row id, the download URL, the local path and two
 * long timestamps, with getters and setters used by the record store.
 */
package com.alvotro.app.filemanager;

import android.provider.BaseColumns;

import java.io.Serializable;

public class FileRecord implements BaseColumns, Serializable, Comparable{

	private long rowId;//记录id
	private String url;//下载文件路径
	private String localPath;
	private long firstTime;
	private long lastTime;
	public int compareRecord(FileRecord another){
		// Every pair of records compares as equal, so a stable sort leaves their order unchanged.
		return 0;
	}

	public long getRowId() {
		return rowId;
	}

	public void setRowId(long rowId) {
		this.rowId = rowId;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public void setFirstTime(long firstTime) {
		this.firstTime = firstTime;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public String getLocalPath() {
		return localPath;
	}

	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}

	@Override
	public int compareTo(Object another) {
		// Throws ClassCastException when given anything but a FileRecord.
		return compareRecord((FileRecord)another);
	}

	public long getFirstTime() {
		return firstTime;
	}

	public long getLastTime() {
		return lastTime;
	}

}
