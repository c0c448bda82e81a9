package com.alvotro.app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates and versions piggycan.db: the logged-in user, the gesture codes and the messages, one
 * text column per entity field.
 */
class AppDbHelper extends SQLiteOpenHelper {

	private static AppDbHelper instance;

	private AppDbHelper(Context context) {
		// This is version 1. Raising it runs onUpgrade, which drops all three tables.
		super(context, "piggycan.db", null, 1);
	}

	/**
	 * One helper for the three stores, so they share one connection.
	 */
	static synchronized AppDbHelper getInstance(Context context) {
		if (instance == null) {
			// The application context is kept, so no page context is held beyond the page's life.
			instance = new AppDbHelper(context.getApplicationContext());
		}
		return instance;
	}

	private void createTable(SQLiteDatabase db, String table, String[] columns) {
		// Example: signalcode gives CREATE TABLE signalcode (tableid INTEGER PRIMARY KEY,
		// sg_inputcode TEXT, sg_inputdate TEXT);
		StringBuilder sql = new StringBuilder("CREATE TABLE " + table + " (tableid INTEGER PRIMARY KEY");
		for (String column : columns) {
			sql.append(", ").append(column).append(" TEXT");
		}
		db.execSQL(sql.append(");").toString());
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTable(db, UserInfoDao.TABLE, UserInfoDao.COLUMNS);
		createTable(db, SignalCodeDao.TABLE, SignalCodeDao.COLUMNS);
		createTable(db, MessageDao.TABLE, MessageDao.COLUMNS);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Dropping the tables loses the stored user, so the user logs in again.
		db.execSQL("DROP TABLE IF EXISTS " + UserInfoDao.TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + SignalCodeDao.TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + MessageDao.TABLE);
		// The tables are recreated empty at the new version.
		onCreate(db);
	}
}
