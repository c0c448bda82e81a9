/*
 * Saves and reads the logged-in user as one text column per UserInfo property, converting through
 * fastjson. insertUser turns the bean into a JSON object and copies each listed column. queryUsers
 * rebuilds a JSON object from each row and binds it to UserInfo. Every method holds this object's
 * lock.
 */
package com.alvotro.app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Single process-wide store of the logged-in user (the userinfo table); obtain it through
 * getInstance. Screens read the first row's session id, id and phone.
 */
public class UserInfoDao {
	static final String TABLE = "userinfo";

	/** UserInfo's bean properties, one column each. */
	static final String[] COLUMNS = { "authStep", "autoInvestState", "createTime", "creditLimit",
			"customerStatus", "doAgree", "dueinInterest", "dueinPrincipal", "dueoutInterest",
			"dueoutPrincipal", "email", "enable", "freezeSum", "fxqstate", "headImg", "id", "idNo",
			"isAuth", "isNovice", "isOpenAutoTender", "isOpenNotificationed", "isSigned", "isSync",
			"loginCount", "mobilePhone", "newTotalAmt", "newTotalProfit", "password", "pastUsableSum",
			"pwdLevel", "realName", "riskLeveal", "riskState", "sessionId", "type",
			"usableCreditLimit", "usableSum", "username", "usrCustId", "usrId", "viplevel" };

	private static UserInfoDao instance;

	private final AppDbHelper dbHelper;

	private UserInfoDao(Context context) {
		this.dbHelper = AppDbHelper.getInstance(context);
	}

	public synchronized static UserInfoDao getInstance(Context context) {
		if (null == instance) {
			instance = new UserInfoDao(context);
		}
		return instance;
	}

	/**
	 * Rows in insertion order; an empty list, never null, when no user is stored.
	 */
	public synchronized List<UserInfo> queryUsers() {
		List<UserInfo> users = new ArrayList<UserInfo>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// The query names COLUMNS, so cursor index i is COLUMNS[i], which the loop relies on.
		Cursor c = db.query(TABLE, COLUMNS, null, null, null, null, "tableid asc");
		while (c.moveToNext()) {
			JSONObject row = new JSONObject();
			for (int i = 0; i < COLUMNS.length; i++) {
				// Values are read as strings; toJavaObject converts them to the property types.
				row.put(COLUMNS[i], c.getString(i));
			}
			users.add(row.toJavaObject(UserInfo.class));
		}
		c.close();
		return users;
	}

	public synchronized boolean insertUser(UserInfo user) {
		// A null user inserts nothing and returns false.
		long rowId = -1;
		if (user != null) {
			// Properties not listed in COLUMNS are dropped, and a listed one missing from the JSON
			// is stored as null.
			JSONObject fields = (JSONObject) JSON.toJSON(user);
			ContentValues values = new ContentValues();
			for (String column : COLUMNS) {
				values.put(column, fields.getString(column));
			}
			rowId = dbHelper.getWritableDatabase().insert(TABLE, null, values);
		}
		// insert gives -1 on failure, so false covers both a null user and a failed insert.
		return rowId > 0;
	}

	public synchronized void clearUsers() {
		dbHelper.getWritableDatabase().delete(TABLE, null, null);
	}
}
