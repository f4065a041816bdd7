/*
 * Stores and reads one app version number in the MST_AppVersion table of the shared asset
 * database. Insert_Detail clears the table and writes a single row with id 1. Select_Detail then
 * reads the first row, giving the last version written, or 0 when the table is empty.
 */
package com.ixmelin.databasehelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixmelin.constant.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class AppVersion extends SQLiteAssetHelper {
	private static final int DATABASE_VERSION = Constant.DATABASE_VERSION;
	private static final String DATABASE_NAME = Constant.DATABASE_NAME;

	public AppVersion(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

	}

	/**
	 * The upgrade hook is empty, so a version change runs no schema changes from this class.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public void Insert_Detail(int App_version) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Delete All
		db.delete("MST_AppVersion", null, null);

		ContentValues values = new ContentValues();
		// The id is fixed at 1 because the table is emptied first and never holds more than this
		// row.
		values.put("AppVersionID", 1);
		values.put("AppVersion", App_version);
		db.insert("MST_AppVersion", null, values);
		db.close();

	}

	public int Select_Detail() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from MST_AppVersion", null);
		int AppVersionCount = 0;
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			AppVersionCount = cursor.getInt(cursor
					.getColumnIndex("AppVersion"));

		}
		cursor.close();
		db.close();
		return AppVersionCount;
	}
}
