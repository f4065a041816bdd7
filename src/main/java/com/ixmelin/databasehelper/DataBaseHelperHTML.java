/*
 * Reads single text values from the shared asset database: an HTML string looked up by name in
 * MST_HTML, and a scholarship name from the Scholarship table. Each method takes only the first
 * matching row and closes both the cursor and the database before returning.
 */
package com.ixmelin.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixmelin.constant.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DataBaseHelperHTML extends SQLiteAssetHelper {
	private static final int DATABASE_VERSION = Constant.DATABASE_VERSION;
	private static final String DATABASE_NAME = Constant.DATABASE_NAME;

	public DataBaseHelperHTML(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

	}

	public String getHTML(String htmlname) {
		String htmlresult = "";
		SQLiteDatabase db = this.getReadableDatabase();
		// The name is passed as a bound argument rather than pasted into the SQL.
		Cursor cursor = db.rawQuery(
				"select HTMLValue from MST_HTML where HTMLName=?",
				new String[] { String.valueOf(htmlname) });
		int index = 0;

		// With no matching row the initial value is returned unchanged, and with several rows only
		// the first is used.
		if (cursor.moveToFirst()) {

			index = cursor.getColumnIndex("HTMLValue");
			htmlresult = cursor.getString(index);

		}
		cursor.close();
		db.close();
		return htmlresult;
	}

	public String getScholarship() {
		String scholarshipresult = "";
		SQLiteDatabase db = this.getReadableDatabase();
		// There is no WHERE clause, so the result is whichever row the query yields first.
		Cursor cursor = db.rawQuery("select ScholarshipName from Scholarship",
				null);
		int index = 0;

		if (cursor.moveToFirst()) {

			index = cursor.getColumnIndex("ScholarshipName");
			scholarshipresult = cursor.getString(index);

		}
		cursor.close();
		db.close();
		return scholarshipresult;
	}
}
