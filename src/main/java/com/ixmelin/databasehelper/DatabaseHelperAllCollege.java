/*
 * Loads every college, joined with its city name, into a list of GetterSetter_College sorted by
 * short name without regard to case. INS_College is paired with LOC_City on CityID, so a college
 * whose city has no row is left out. The cursor and database are closed before the list is
 * returned.
 */
package com.ixmelin.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixmelin.constant.Constant;
import com.ixmelin.gettersetter.GetterSetter_College;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DatabaseHelperAllCollege extends SQLiteAssetHelper {

	private static final int DATABASE_VERSION = Constant.DATABASE_VERSION;
	private static final String DATABASE_NAME = Constant.DATABASE_NAME;
	/**
	 * The list is a field that each call replaces with a new one.
	 */
	ArrayList<GetterSetter_College> arraycollege = new ArrayList<GetterSetter_College>();

	public DatabaseHelperAllCollege(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public ArrayList<GetterSetter_College> select_Allcollege() {

		SQLiteDatabase db = this.getReadableDatabase();
		arraycollege = new ArrayList<GetterSetter_College>();
		Cursor cursor = db
				.rawQuery(
						"select CollegeUrlName,CollegeShortName,COllegeID,CollegeName,CityName,Fees,Hostel from INS_College as CO,LOC_City as CI where CO.CityID=CI.CityID order by CollegeShortName COLLATE NOCASE",
						null);

		// Each row becomes one object, and columns are read by name, so their order in the SELECT
		// does not matter.
		if (cursor.moveToFirst()) {
			do {
				int index;
				GetterSetter_College college1 = new GetterSetter_College();
				index = cursor.getColumnIndex("CollegeUrlName");
				// toString() is called on these values, so these columns are expected to be
				// non-NULL.
				college1.setCollegeurlname(cursor.getString(index).toString());
				index = cursor.getColumnIndex("CollegeShortName");
				college1.setCollegecommanname(cursor.getString(index)
						.toString());
				index = cursor.getColumnIndex("CollegeID");
				// The id is read as text and parsed, so a non-numeric value throws
				// NumberFormatException.
				college1.setCollegeid(Integer.parseInt(cursor.getString(index)
						.toString()));
				index = cursor.getColumnIndex("CollegeName");
				college1.setCollegename(cursor.getString(index).toString());
				index = cursor.getColumnIndex("CityName");
				college1.setCity(cursor.getString(index).toString());
				index = cursor.getColumnIndex("Fees");
				// A NULL fee becomes the text "null" through concatenation and is then replaced by
				// a single space, so NULL gives " " and 50000 gives "50000".
				String fees = "" + cursor.getString(index);
				if (fees.equalsIgnoreCase("null")) {
					college1.setTutionfeeperannum(" ");
				} else {
					college1.setTutionfeeperannum(fees);
				}
				index = cursor.getColumnIndex("Hostel");

				college1.setHostel(cursor.getString(index).toString());

				arraycollege.add(college1);

			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return arraycollege;
	}

}
