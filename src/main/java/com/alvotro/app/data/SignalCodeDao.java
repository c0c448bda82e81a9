/*
 * Stores gesture codes with their set times as text rows of the signalcode table, in the database
 * shared through AppDbHelper. Every method holds this object's lock, and rows come back oldest
 * first.
 */
package com.alvotro.app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alvotro.app.entity.SignalCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Single process-wide store of the gesture (signal) code and when it was set.
 */
public class SignalCodeDao {
	static final String TABLE = "signalcode";

	static final String[] COLUMNS = { "sg_inputcode", "sg_inputdate" };

	private static SignalCodeDao instance;

	private final AppDbHelper dbHelper;

	private SignalCodeDao(Context context) {
		this.dbHelper = AppDbHelper.getInstance(context);
	}

	public synchronized static SignalCodeDao getInstance(Context context) {
		if (null == instance) {
			instance = new SignalCodeDao(context);
		}
		return instance;
	}

	/**
	 * An empty list, never null, when no code is stored.
	 */
	public synchronized List<SignalCode> querySignalCodes() {
		List<SignalCode> codes = new ArrayList<SignalCode>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// Null columns select them all, including tableid, which is read below.
		Cursor c = db.query(TABLE, null, null, null, null, null, "tableid asc");
		while (c.moveToNext()) {
			// Columns are found by name, so the query's column order does not matter.
			SignalCode code = new SignalCode(c.getString(c.getColumnIndex("sg_inputcode")),
					c.getString(c.getColumnIndex("sg_inputdate")));
			code.setTableid(c.getString(c.getColumnIndex("tableid")));
			codes.add(code);
		}
		c.close();
		return codes;
	}

	public synchronized boolean addSignalCode(SignalCode code) {
		ContentValues values = new ContentValues();
		values.put("sg_inputcode", code.getSg_inputcode());
		values.put("sg_inputdate", code.getSg_inputdate());
		// insert returns the new row id, or -1 on failure, so true means a row was added.
		return dbHelper.getWritableDatabase().insert(TABLE, null, values) > 0;
	}

	public synchronized void clearSignalCodes() {
		// Deletes every row; the table itself stays.
		dbHelper.getWritableDatabase().delete(TABLE, null, null);
	}
}
