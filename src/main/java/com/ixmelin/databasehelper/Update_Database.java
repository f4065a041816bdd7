/*
 * Replaces the contents of the asset database's data tables with rows from a list of SQL
 * statements. All the deletes and statements run inside one transaction on a writable connection,
 * which is closed at the end.
 */
package com.ixmelin.databasehelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ixmelin.constant.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class Update_Database extends SQLiteAssetHelper {
	public Update_Database(Context context) {
		super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
	}

	/* Code for Inserting Data */
	public void Insert_Detail(ArrayList<String> sqllist) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		try {
			// All thirteen tables are emptied first, so the list must hold every row wanted in
			// each of them; an empty list leaves them all empty once committed.
			db.delete("BankBranch", null, null);
			db.delete("HelpCenter", null, null);
			db.delete("INS_Branch", null, null);
			db.delete("INS_College", null, null);
			db.delete("INS_Cutoff", null, null);
			db.delete("LOC_City", null, null);
			db.delete("LOC_District", null, null);
			db.delete("LOC_State", null, null);
			db.delete("MST_AppTitle", null, null);
			db.delete("MST_CollegeType", null, null);
			db.delete("MST_Disclaimer", null, null);
			db.delete("MST_University", null, null);
			db.delete("MST_Zone", null, null);
			// A statement that fails throws, and the deletes and statements already run are rolled back.
			for (int i = 0; i < sqllist.size(); i++) {
				db.execSQL(sqllist.get(i).toString());
			}
			// Marking the transaction successful only after the last statement means
			// endTransaction commits only when every statement ran.
			db.setTransactionSuccessful();
		} finally {
			// endTransaction runs even after an exception, and it rolls back unless the success
			// mark was set.
			db.endTransaction();
			db.close();
		}
	}
}
