/*
 * Returns the cutoff ranks of one college as a Cursor for a list adapter. Each row carries
 * CutoffID as _id, the specialization short name as Branch, and five category ranks, sorted by
 * Branch.
 */
package com.ixmelin.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixmelin.constant.Constant;
import com.ixmelin.gettersetter.GetterSetter_CutOff;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DatabaseHelperAllClosing extends SQLiteAssetHelper {

	private static final int DATABASE_VERSION = Constant.DATABASE_VERSION;
	private static final String DATABASE_NAME = Constant.DATABASE_NAME;
	ArrayList<GetterSetter_CutOff> arraylist_cutoff = new ArrayList<GetterSetter_CutOff>();

	public DatabaseHelperAllClosing(Context context) {
		super(context,DATABASE_NAME, null, DATABASE_VERSION);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public Cursor select_allclosing(int collegeid) {

		SQLiteDatabase db = this.getReadableDatabase();
		// Any rank equal to 9999999 is replaced by the text 'Vac.', so these columns can hold
		// either text or numbers. The _id alias is the column name Android cursor adapters
		// require.
		Cursor cursor = db
				.rawQuery(
						"select INS_Cutoff.CutoffID as _id,INS_Cutoff.SpecializationShortName as Branch,CASE WHEN INS_Cutoff.OpenRank = 9999999 then 'Vac.'  ELSE  INS_Cutoff.OpenRank END as OpenRank,CASE WHEN INS_Cutoff.SebcRank = 9999999 then 'Vac.'  ELSE  INS_Cutoff.SebcRank END as SebcRank,CASE WHEN INS_Cutoff.SCRank =9999999 then 'Vac.' ELSE  INS_Cutoff.SCRank END as SCRank,CASE WHEN INS_Cutoff.STRank =9999999 then 'Vac.' ELSE  INS_Cutoff.STRank END as STRank, CASE WHEN INS_Cutoff.EWSRank = 9999999 then 'Vac.'  ELSE  INS_Cutoff.EWSRank END as EWSRank from INS_Cutoff where INS_Cutoff.CollegeID="
								+ collegeid
								+ " order by INS_Cutoff.SpecializationShortName",
						null);
		if (cursor != null) {
			// The cursor is moved to its first row before it is returned.
			cursor.moveToFirst();

		}
		db.close();

		return cursor;
	}

}
