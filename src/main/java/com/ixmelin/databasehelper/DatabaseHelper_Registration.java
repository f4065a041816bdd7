/*
 * Keeps the user's registration details in a separate local database, acpc_registration.db,
 * created on the device rather than supplied from assets. onCreate builds the Registration table
 * from DATABASE_CREATE the first time the database is opened; Insert_Detail writes one row and
 * Select_Detail reads every row back as GetterSetter_Registration objects. The COLUMN_ constants
 * are shared by the create statement, the insert and the reads, so renaming a column means
 * changing only its constant.
 */
package com.ixmelin.databasehelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ixmelin.gettersetter.GetterSetter_Registration;

import java.util.ArrayList;

public class DatabaseHelper_Registration extends SQLiteOpenHelper {

    /**
     * Table name used by the create, insert and select statements.
     */
    public static final String TABLE = "Registration";

    private static final String DATABASE_NAME = "acpc_registration.db";

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which is empty, so the existing table
     * stays as it was.
     */
    private static final int DATABASE_VERSION = 1;


    public static final String COLUMN_ID = "Serial";
    public static final String COLUMN_IMEI = "IMEI";
    public static final String COLUMN_Name = "Name";
    public static final String COLUMN_Mobile = "Mobile";
    public static final String COLUMN_Email = "Email";
    public static final String COLUMN_City = "City";
    public static final String COLUMN_StoreDate = "StoreDate";
    public static final String COLUMN_Remarks = "Remarks";


    /**
     * Serial is an autoincrementing integer key; every other column is text, including StoreDate,
     * which holds whatever string the caller passes.
     */
    private static final String DATABASE_CREATE = "create table "
            + TABLE + "(" + COLUMN_ID
            + " integer primary key autoincrement, "

            + COLUMN_IMEI + " text, "
            + COLUMN_Name + " text, "

            + COLUMN_Mobile + " text, "
            + COLUMN_Email + " text, "
            + COLUMN_City + " text, "
            + COLUMN_StoreDate + " text, "
            + COLUMN_Remarks + " text);";

    ArrayList<GetterSetter_Registration>arraycollege;


    public DatabaseHelper_Registration(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    /**
     * SQLiteOpenHelper calls this only when the database file does not exist yet.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }


    public void Insert_Detail(String IMEI, String name, String mobile,String email,String city,String currenttime)
    {

        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        // Serial is set explicitly to 1, so the table holds at most one row: a second insert hits
        // the primary key and db.insert returns -1 instead of throwing.
        cv.put(COLUMN_ID, "1");
        cv.put(COLUMN_IMEI, IMEI);
        cv.put(COLUMN_Name, name);
        cv.put(COLUMN_Mobile, mobile);
        cv.put(COLUMN_Email, email);
        cv.put(COLUMN_City, city);
        cv.put(COLUMN_StoreDate, currenttime);
        // Remarks always gets the fixed text "nothing".
        cv.put(COLUMN_Remarks, "nothing");
        db.insert(TABLE, null, cv);
        db.close();
    }

    public ArrayList<GetterSetter_Registration> Select_Detail()
    {
        ArrayList<GetterSetter_Registration> arraylist_registration=new ArrayList<>();
        SQLiteDatabase db=this.getReadableDatabase();

        String select_registration="select * from " + TABLE;
        Cursor cursor=db.rawQuery(select_registration,null);
        // Logs the row count for debugging.
        Log.d("Rajkot", ""+cursor.getCount());

        // An empty table yields an empty list.
        if(cursor.moveToFirst()){
            do{
                GetterSetter_Registration objregistration=new GetterSetter_Registration();

                // Serial is stored as an integer but read with getString, which returns its text
                // form, e.g. "1".
                objregistration.setSerial(cursor.getString(cursor.getColumnIndex(COLUMN_ID)).toString());
                objregistration.setIMEI(cursor.getString(cursor.getColumnIndex(COLUMN_IMEI)).toString());
                objregistration.setName(cursor.getString(cursor.getColumnIndex(COLUMN_Name)).toString());
                objregistration.setMobile(cursor.getString(cursor.getColumnIndex(COLUMN_Mobile)).toString());
                objregistration.setEmail(cursor.getString(cursor.getColumnIndex(COLUMN_Email)).toString());
                objregistration.setCity(cursor.getString(cursor.getColumnIndex(COLUMN_City)).toString());
                objregistration.setStore_Date(cursor.getString(cursor.getColumnIndex(COLUMN_StoreDate)).toString());
                objregistration.setRemarks(cursor.getString(cursor.getColumnIndex(COLUMN_Remarks)).toString());


                arraylist_registration.add(objregistration);

            }while(cursor.moveToNext());

        }

        cursor.close();
        db.close();

        return arraylist_registration;
    }
}
