/*
 * Persists FileRecord rows through FileDbHelper behind one process-wide instance. Each public
 * method is synchronized, opens the database, runs one query or write and closes it, so calls
 * never overlap and no connection stays open between them. Records are found and updated by URL
 * and deleted by row id.
 */
package com.alvotro.app.filemanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class FileRecordStore {
	private FileDbHelper dbHelper;//提供db操作：新建，升级等

	// this is singleTon
	private static FileRecordStore instance;

	private FileRecordStore(Context context){
		this.dbHelper = new FileDbHelper(this, context);
	}

	/**
	 * Only the first call's context is used; later calls return the same instance whatever context
	 * they pass.
	 */
	public synchronized static FileRecordStore getInstance(Context context) {
		if (null == instance) {
			instance = new FileRecordStore(context);
		}
		return instance;
	}

	private List<FileRecord> readRecords(Cursor cursor) {
		// Stays null when the cursor has no rows, so callers get null rather than an empty list.
		List<FileRecord> records = null;
		if (cursor.moveToFirst()) {
			records = new ArrayList<FileRecord>();
			do {
				FileRecord result = new FileRecord();
				result.setRowId(cursor.getLong(cursor.getColumnIndex("_id")));
				result.setUrl(cursor.getString(cursor.getColumnIndex("httpurl")));
				result.setLocalPath(cursor.getString(cursor.getColumnIndex("localurl")));
				result.setFirstTime(cursor.getLong(cursor.getColumnIndex("firsttime")));
				result.setLastTime(cursor.getLong(cursor.getColumnIndex("lasttime")));
				records.add(result);
			} while (cursor.moveToNext());
		}
		return records;
	}

	private FileRecord readRecord(Cursor cursor) {
		// Only the cursor's first row is read; any further rows are ignored.
		FileRecord result = null;
		if (cursor.moveToFirst()) {
			result = new FileRecord();
			result.setRowId(cursor.getLong(cursor.getColumnIndex("_id")));
			result.setUrl(cursor.getString(cursor.getColumnIndex("httpurl")));
			result.setLocalPath(cursor.getString(cursor.getColumnIndex("localurl")));
			result.setFirstTime(cursor.getLong(cursor.getColumnIndex("firsttime")));
			result.setLastTime(cursor.getLong(cursor.getColumnIndex("lasttime")));
		}
		return result;
	}

	public synchronized FileRecord queryByUrl(String url) {
		FileRecord record = null;
		SQLiteDatabase db = null;
		Cursor c = null;

		db = dbHelper.getReadableDatabase();
		// String.valueOf turns a null url into the text "null", so the lookup then matches that
		// literal text.
		c = db.query("filemanagerinfo", null, "httpurl=?",
				new String[] { String.valueOf(url) }, null, null, null);

		record = readRecord(c);

		c.close();
		db.close();
		return record;
	}

	public synchronized List<FileRecord> queryAll(){
		List<FileRecord> FileRecordList = null;
		SQLiteDatabase db = null;
		Cursor c = null;

		db = dbHelper.getReadableDatabase();
		// Rows are returned in ascending row id order.
		c = db.query("filemanagerinfo", null, null, null, null, null, "_id asc");

		FileRecordList = readRecords(c);
		c.close();
		db.close();
		return FileRecordList;
	}

	public synchronized boolean insert(FileRecord fileRecord) {

		long rowId = 0;
		if(fileRecord != null){
			ContentValues values = new ContentValues();
			values.put("httpurl", fileRecord.getUrl());
			values.put("localurl", fileRecord.getLocalPath());
			values.put("firsttime", fileRecord.getFirstTime());
			values.put("lasttime", fileRecord.getLastTime());

			SQLiteDatabase db = dbHelper.getWritableDatabase();
			rowId = db.insert("filemanagerinfo", null, values);
			db.close();
		}

		// SQLiteDatabase.insert returns -1 on failure, and rowId stays 0 for a null record, so
		// both report false.
		return rowId > 0;
	}

	public synchronized boolean addIfAbsent(FileRecord entity) {
		boolean result = false;
		if(entity != null){
			// The record is written only when no row yet has its URL; otherwise nothing is
			// inserted and false is returned.
			FileRecord get = queryByUrl(entity.getUrl());
			if(get == null){
				update(entity);
				result = insert(entity);
			}
		}
		return result;
	}

	public synchronized boolean deleteById(String rowId) {
		long result = 0;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		result = db.delete("filemanagerinfo", "_id = ?", new String[] { rowId });
		db.close();
		return result > 0;
	}

	public synchronized boolean update(FileRecord fileRecord) {
		int update = 0;
		if(fileRecord != null){
			ContentValues values = new ContentValues();
			// Null strings and non-positive times are skipped, so those columns keep their stored
			// values. Example: a record with only url and lastTime 5 set changes just lasttime,
			// rewriting httpurl with the same value.
			if(fileRecord.getUrl() != null){
				values.put("httpurl", fileRecord.getUrl());
			}
			if(fileRecord.getLocalPath() != null){
				values.put("localurl", fileRecord.getLocalPath());
			}
			if(fileRecord.getFirstTime() > 0){
				values.put("firsttime", fileRecord.getFirstTime());
			}
			if(fileRecord.getLastTime() > 0){
				values.put("lasttime", fileRecord.getLastTime());
			}
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			// Every row whose httpurl equals the record's URL is changed; true means at least one
			// row matched.
			update = db.update("filemanagerinfo", values, "httpurl = ?", new String[] { String.valueOf(fileRecord.getUrl()) });
			db.close();
		}
		return update > 0;
	}

}
