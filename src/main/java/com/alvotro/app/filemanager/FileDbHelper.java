/*
 * Opens the filemanager.db SQLite database at schema version 1 and creates its single
 * filemanagerinfo table, which holds a download URL, a local path and two timestamps per row.
 */
package com.alvotro.app.filemanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class FileDbHelper extends SQLiteOpenHelper {

	final FileRecordStore owner;
	public FileDbHelper(FileRecordStore store, Context context) {
		super(context, "filemanager.db", null, 1);
		this.owner = store;
	}

	public void createTable(SQLiteDatabase db){
		// _id is INTEGER PRIMARY KEY, so SQLite assigns it on insert as the row id.
		db.execSQL("CREATE TABLE " + "filemanagerinfo" + " (" +
				"_id" + " INTEGER PRIMARY KEY," +
				"httpurl" + " TEXT," +
				"localurl" + " TEXT," +
				"firsttime" + " INTEGER," +
				"lasttime" + " INTEGER" +
				");");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops the table and every stored row before recreating it empty.
		db.execSQL("DROP TABLE IF EXISTS " + "filemanagerinfo");
		onCreate(db);
	}

}
