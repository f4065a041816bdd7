/*
 * Returns the distinct specialization short names found in INS_Cutoff for one branch id, each
 * wrapped in a GetterSetter_Branch through its branch-name setter. Grouping by the name removes
 * duplicates, and with no rows the list comes back empty.
 */
package com.ixmelin.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixmelin.constant.Constant;
import com.ixmelin.gettersetter.GetterSetter_Branch;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DatabaseHelperSpe extends SQLiteAssetHelper {

	private static final int DATABASE_VERSION = Constant.DATABASE_VERSION;
	private static final String DATABASE_NAME = Constant.DATABASE_NAME;

	public DatabaseHelperSpe(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public ArrayList<GetterSetter_Branch> select_spe(int branchid) {


		// A fresh local list is built on each call rather than kept in a field.
		ArrayList<GetterSetter_Branch> spearray_list = new ArrayList<>();

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db
				.rawQuery(
						"select SpecializationShortName from INS_Cutoff where branchid="+branchid+" group by SpecializationShortName", null);
		if (cursor.moveToFirst()) {
			do {
				GetterSetter_Branch branch1 = new GetterSetter_Branch();

				int index = cursor.getColumnIndex("SpecializationShortName");
				branch1.setBranchname(cursor.getString(index).toString());

				spearray_list.add(branch1);

			} while (cursor.moveToNext());
		}

		cursor.close();
		db.close();
		return spearray_list;
	}

}
