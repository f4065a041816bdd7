/*
 * Loads the full detail of one college into a GetterSetter_College: names, ids, contact fields,
 * fees, college type, hostel and university short name. The query joins INS_College with
 * MST_CollegeType and MST_University, so a college lacking a matching type or university row
 * yields no row. The same college_detail object is filled and returned on every call, so when no
 * row matches it keeps whatever an earlier call set.
 */
package com.ixmelin.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ixmelin.constant.Constant;
import com.ixmelin.gettersetter.GetterSetter_College;
import com.ixmelin.util.Utility;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseHelperCollegeDetail extends SQLiteAssetHelper {

	private static final int DATABASE_VERSION = Constant.DATABASE_VERSION;
	private static final String DATABASE_NAME = Constant.DATABASE_NAME;
	GetterSetter_College college_detail = new GetterSetter_College();

	public DatabaseHelperCollegeDetail(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}


	/**
	 * Only cid selects the row, and it is placed directly into the SQL text.
	 */
	public GetterSetter_College select_College_detail(int cid, int iid) {
		int index = 0;
		SQLiteDatabase db = this.getReadableDatabase();
		// Logs the requested id as the tag with a fixed message.
		Log.d(cid+"","DebugUser");
		Cursor cursor = db
				.rawQuery(
						"select INS_College.CollegeID,INS_College.UniversityID,INS_College.CollegeName,INS_College.CollegeShortName,INS_College.Address,INS_College.Phone,INS_College.Website,INS_College.Email,INS_College.Fees,MST_CollegeType.CollegeTypeName,INS_College.Hostel,MST_University.UniversityShortName from INS_College,MST_CollegeType,MST_University where INS_College.CollegeTypeID=MST_CollegeType.CollegeTypeID and INS_College.UniversityID=MST_University.UniversityID and INS_College.CollegeID="
								+ cid, null);
		if (cursor.moveToFirst()) {
			index = cursor.getColumnIndex("INS_College.CollegeShortName");
			college_detail.setCollegecommanname(cursor.getString(index)
					.toString());
			index = cursor.getColumnIndex("INS_College.CollegeName");
			college_detail.setCollegename(cursor.getString(index).toString());
			index = cursor.getColumnIndex("INS_College.CollegeID");
			String collegeid = cursor.getString(index).toString();
			college_detail.setCollegeid(Integer.parseInt(collegeid));
			// Both ids come back as text and are parsed, so a non-numeric value throws
			// NumberFormatException.
			index = cursor.getColumnIndex("INS_College.UniversityID");
			String universityid = cursor.getString(index).toString();
			college_detail.setUniversityid(Integer.parseInt(universityid));
			index = cursor.getColumnIndex("INS_College.Address");
			// Address, phone, website and email are made strings by concatenation first, so a NULL
			// arrives as "null" before being passed through Utility.stringConverter.
			college_detail.setAddress(Utility.stringConverter(""
					+ cursor.getString(index)));
			index = cursor.getColumnIndex("INS_College.Phone");
			college_detail.setPhone(Utility.stringConverter(""
					+ cursor.getString(index)));
			index = cursor.getColumnIndex("INS_College.Website");
			college_detail.setWebsite(Utility.stringConverter(""
					+ cursor.getString(index)));
			index = cursor.getColumnIndex("INS_College.Email");
			college_detail.setEmail(Utility.stringConverter(""
					+ cursor.getString(index)));
			index = cursor.getColumnIndex("INS_College.Fees");

			// A NULL fee turns into "null" here and is stored as a single space, and any other
			// value is kept as text, so 45000 stays "45000".
			String fees = "" + cursor.getString(index);
			if (fees.equalsIgnoreCase("null")) {
				college_detail.setTutionfeeperannum(" ");
			} else {
				college_detail.setTutionfeeperannum(fees);
			}
			index = cursor.getColumnIndex("MST_CollegeType.CollegeTypeName");
			// toString() is called on the type, hostel and university values, so those columns are
			// expected to be non-NULL.
			college_detail.setCollegetype(cursor.getString(index).toString());
			index = cursor.getColumnIndex("INS_College.Hostel");
			college_detail.setHostel(cursor.getString(index).toString());
			index = cursor.getColumnIndex("MST_University.UniversityShortName");
			college_detail.setUniversity(cursor.getString(index).toString());

		}
		cursor.close();
		db.close();
		return college_detail;
	}

}
