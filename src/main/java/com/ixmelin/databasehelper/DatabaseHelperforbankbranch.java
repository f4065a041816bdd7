/*
 * Loads the bank branches of one city from the asset database into Bank objects. select_Bank opens
 * a readable connection, binds the city as a parameter, copies the branch name, city and address
 * from each row, and closes the cursor and the database before it returns.
 */
package com.ixmelin.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixmelin.constant.Constant;
import com.ixmelin.gettersetter.Bank;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DatabaseHelperforbankbranch extends SQLiteAssetHelper {
	ArrayList<Bank> arraylist_bank = new ArrayList<Bank>();

	public DatabaseHelperforbankbranch(Context context) {
		super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public ArrayList<Bank> select_Bank(String city) {
		SQLiteDatabase db = this.getReadableDatabase();
		arraylist_bank = new ArrayList<Bank>();
		// Every matched row has the same city, so this ordering does not set the order of the
		// branches among themselves.
		Cursor cursor = db.rawQuery("select * from BankBranch where city= ?"
						+ " order by city", new String[]{String.valueOf(city)});
		// No matching rows leaves the fresh list empty.
		if (cursor.moveToFirst()) {
			do {
				Bank bank = new Bank();
				bank.setBranchname(cursor.getString(
						cursor.getColumnIndex("BankBranchName")).toString());
				bank.setCity(cursor.getString(cursor.getColumnIndex("City"))
						.toString());
				bank.setAddress(cursor.getString(
						cursor.getColumnIndex("Address")).toString());

				arraylist_bank.add(bank);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return arraylist_bank;

	}
}
