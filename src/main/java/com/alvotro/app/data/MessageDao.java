package com.alvotro.app.data;

import android.content.Context;

/**
 * Single process-wide store of the user's messages (entity MyMessage's fields); logout and a
 * changed phone or password clear it.
 */
public class MessageDao {
	static final String TABLE = "message";

	/**
	 * AppDbHelper creates these as TEXT columns. Changing them needs a new database version.
	 */
	static final String[] COLUMNS = { "mg_title", "mg_nr", "mg_date", "mg_du", "mg_longsel", "mg_status" };

	private static MessageDao instance;

	private final AppDbHelper dbHelper;

	private MessageDao(Context context) {
		this.dbHelper = AppDbHelper.getInstance(context);
	}

	public synchronized static MessageDao getInstance(Context context) {
		if (null == instance) {
			instance = new MessageDao(context);
		}
		return instance;
	}

	public synchronized void clearMessages() {
		// A null where clause deletes every row.
		dbHelper.getWritableDatabase().delete(TABLE, null, null);
	}
}
