/*
 * Loads the help centres of one city from the asset database into Helpcenter objects, sorted by
 * centre name. Each call to select_helpcenter opens a readable connection, reads the cursor row by
 * row, and closes both the cursor and the database before it returns the list.
 */
package com.ixmelin.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixmelin.constant.Constant;
import com.ixmelin.gettersetter.Helpcenter;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

/**
 * Reads help centres from the bundled asset database that every helper in this package opens, the
 * file and version named in Constant.
 */
public class DatabaseHelperforHelpcenter extends SQLiteAssetHelper {
	/**
	 * Replaced by a new list on every call, so each returned list is separate and the field keeps
	 * only the latest result.
	 */
	ArrayList<Helpcenter> arraylist_helpcenter = new ArrayList<Helpcenter>();

	public DatabaseHelperforHelpcenter(Context context) {
		super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public ArrayList<Helpcenter> select_helpcenter(String city) {
		SQLiteDatabase db = this.getReadableDatabase();
		arraylist_helpcenter = new ArrayList<Helpcenter>();
		// The city is bound as a query parameter, so it must equal the stored City text exactly; a
		// null city becomes the text "null" through String.valueOf.
		Cursor cursor = db.rawQuery("select * from HelpCenter where city= ?"
						+ " order by HelpCenterName", new String[]{String.valueOf(city)});
		// A city with no rows skips the loop and returns an empty list.
		if (cursor.moveToFirst()) {
			do {
				Helpcenter helpcenter = new Helpcenter();
				helpcenter.setCollegename(cursor.getString(
						cursor.getColumnIndex("HelpCenterName")).toString());
				helpcenter.setCollegeID(cursor.getInt(cursor
						.getColumnIndex("CollegeID")));
				helpcenter.setAddress(cursor.getString(
						cursor.getColumnIndex("Address")).toString());
				arraylist_helpcenter.add(helpcenter);
			} while (cursor.moveToNext());
		}
		cursor.close();
		// The database is closed after every query, so the next call to getReadableDatabase opens
		// it again.
		db.close();
		return arraylist_helpcenter;

	}
}
