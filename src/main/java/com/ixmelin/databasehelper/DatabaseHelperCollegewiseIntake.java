/*
 * Lists the cutoff rows of one college as GetterSetter_CollegewiseBranchIntake objects. Rows come
 * from INS_Cutoff joined to INS_Branch for the branch short name, sorted by BranchProperName. Each
 * row yields the college id, shift, intake, specialization and vacant count, and the cursor and
 * database are closed before returning.
 */
package com.ixmelin.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixmelin.constant.Constant;
import com.ixmelin.gettersetter.GetterSetter_CollegewiseBranchIntake;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DatabaseHelperCollegewiseIntake extends SQLiteAssetHelper {

	private static final int DATABASE_VERSION = Constant.DATABASE_VERSION;
	private static final String DATABASE_NAME = Constant.DATABASE_NAME;
	/**
	 * The list is a field that each call replaces with a new one.
	 */
	ArrayList<GetterSetter_CollegewiseBranchIntake> arraybranch = new ArrayList<GetterSetter_CollegewiseBranchIntake>();

	public DatabaseHelperCollegewiseIntake(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public ArrayList<GetterSetter_CollegewiseBranchIntake> select_Branch(
			long cid) {

		SQLiteDatabase db = this.getReadableDatabase();
		arraybranch = new ArrayList<GetterSetter_CollegewiseBranchIntake>();
		Cursor cursor = db
				.rawQuery(
						"select INS_Cutoff.collegeid,INS_Cutoff.Shift,INS_Branch.BranchShortName,INS_Cutoff.Intake,INS_Cutoff.Vacant,INS_Cutoff.Specialization as SP from INS_Cutoff Inner join INS_Branch on INS_Cutoff.BranchID=INS_Branch.BranchID Where INS_Cutoff.CollegeID="
								+ cid
								+ " order by INS_Branch.BranchProperName", null);
		// The inner join drops cutoff rows whose BranchID has no INS_Branch row.
		if (cursor.moveToFirst()) {
			do {
				int index;

				GetterSetter_CollegewiseBranchIntake branch1 = new GetterSetter_CollegewiseBranchIntake();

				index = cursor.getColumnIndex("INS_Branch.BranchShortName");
				branch1.setBranchname(cursor.getString(index).toString());
				index = cursor.getColumnIndex("INS_Cutoff.CollegeID");
				String bid = cursor.getString(index).toString();
				branch1.setCollegeid(Integer.parseInt(bid));
				index = cursor.getColumnIndex("INS_Cutoff.Shift");
				String bsa = cursor.getString(index).toString();
				// Shift is read as text and parsed, so "2" gives 2 and a non-numeric shift throws
				// NumberFormatException.
				int bsaname = Integer.parseInt(bsa);
				branch1.setShift(bsaname);

				index = cursor.getColumnIndex("INS_Cutoff.Intake");
				// Intake text containing an uppercase N is stored as "0", and any other value is
				// kept as read, so "NA" gives "0" and "30" stays "30".
				if (!cursor.getString(index).contains("N")) {
					branch1.setIntake(cursor.getString(index).toString());
				} else {
					branch1.setIntake("0");
				}

				// The specialization, selected under the alias SP, is stored through setRank.
				index = cursor.getColumnIndex("SP");
				String value = cursor.getString(index).toString();
				branch1.setRank(value);

				index = cursor.getColumnIndex("INS_Cutoff.Vacant");
				// Vacant is stored without toString(), so a NULL value is passed on as null.
				branch1.setVacant(cursor.getString(index));

				arraybranch.add(branch1);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return arraybranch;
	}

}
