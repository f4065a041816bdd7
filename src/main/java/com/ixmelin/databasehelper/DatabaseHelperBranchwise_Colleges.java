/*
 * Lists the colleges that offer a given specialization, with total intake and fees, as Cursors for
 * list adapters. select_Branch returns every such college and also records the first one's id in
 * the static Branchwise_Colleges.cid. filter_college narrows the same query to short names
 * containing a search text. Both sum Intake per college by grouping, and sort by short name
 * ignoring case.
 */
package com.ixmelin.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixmelin.constant.Constant;
import com.ixmelin.design.Branchwise_Colleges;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseHelperBranchwise_Colleges extends SQLiteAssetHelper {
	
	private static final int DATABASE_VERSION = Constant.DATABASE_VERSION;
	private static final String DATABASE_NAME = Constant.DATABASE_NAME;
	
	public DatabaseHelperBranchwise_Colleges(Context context) {
		super(context,DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
	
	public Cursor select_Branch(String branchname) {
		SQLiteDatabase db = this.getReadableDatabase();
		// SQL appends '/- ' to Fees, so 50000 becomes '50000/- '. A NULL fee stays NULL because
		// SQLite concatenation with NULL yields NULL.
		Cursor cursor = db
		.rawQuery("select INS_Cutoff.CutoffID as _id, INS_Cutoff.CollegeID, sum(INS_Cutoff.Intake) as Intake ,INS_College.Fees||'/- ' as Fees,INS_College.CollegeShortName from INS_Cutoff,INS_College where INS_Cutoff.CollegeID=INS_College.CollegeID and INS_Cutoff.SpecializationShortName=? group by INS_Cutoff.CollegeID,INS_College.CollegeShortName order by INS_College.CollegeShortName COLLATE NOCASE", new String[] { String.valueOf(branchname) });
		// Stores the first college's id in the static Branchwise_Colleges.cid when there is a row.
		if(cursor!=null && cursor.moveToFirst())
		{
		int index = cursor.getColumnIndex("CollegeID");
		String collegeid = cursor.getString(index).toString();
		// The id is parsed from text, so a non-numeric value throws NumberFormatException.
		Branchwise_Colleges.cid = Integer.parseInt(collegeid);
		}
		
		db.close();
		
		return cursor;
	}
	public Cursor filter_college(String branch,String collegename)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		
		// The search text is wrapped in % on both sides, so "eng" matches any short name
		// containing it. SQLite LIKE ignores ASCII case.
		Cursor cursor=	db.rawQuery("select INS_Cutoff.CutoffID as _id, INS_Cutoff.CollegeID, sum(INS_Cutoff.Intake) as Intake ,INS_College.Fees||'/- ' as Fees,INS_College.CollegeShortName from INS_Cutoff,INS_College where INS_Cutoff.CollegeID=INS_College.CollegeID and INS_College.CollegeShortName like ? and INS_Cutoff.SpecializationShortName=? group by INS_Cutoff.CollegeID,INS_College.CollegeShortName order by INS_College.CollegeShortName COLLATE NOCASE", new String[] { "%" + collegename + "%", String.valueOf(branch) });
		if(cursor!=null)
		{
		cursor.moveToFirst();
		}
		db.close();
		return cursor;
		
	}
}
