/*
 * Loads the colleges of one university as short-name and id pairs from INS_College.
 * select_Colleges replaces the arraylist_colleges field on every call, fills it row by row, closes
 * the cursor and database and returns that same list.
 */
package com.ixmelin.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixmelin.constant.Constant;
import com.ixmelin.gettersetter.GetterSetter_UniversityColleges;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DatabaseHelperUniversityColleges extends SQLiteAssetHelper {


    ArrayList<GetterSetter_UniversityColleges> arraylist_colleges= new ArrayList<>();

    public DatabaseHelperUniversityColleges(Context context) {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public ArrayList<GetterSetter_UniversityColleges> select_Colleges(int universityid) {

        SQLiteDatabase db=this.getReadableDatabase();
        // A fresh list per call keeps colleges of an earlier university out of this result.
        arraylist_colleges= new ArrayList<>();

        String select_colleges="select CollegeID,CollegeShortName from INS_College where UniversityID="+universityid;

        Cursor cursor=db.rawQuery(select_colleges,null);


        // moveToFirst returns false on an empty result, so a university with no colleges yields an
        // empty list.
        if(cursor.moveToFirst()){
            do{
                GetterSetter_UniversityColleges getterSetter_universityColleges= new GetterSetter_UniversityColleges();

                getterSetter_universityColleges.setCollegename(cursor.getString(cursor.getColumnIndex("CollegeShortName")).toString());

                // CollegeID is read as text and parsed, so a non-numeric value would throw
                // NumberFormatException.
                getterSetter_universityColleges.setOtherCollegeID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("CollegeID")).toString()));

                arraylist_colleges.add(getterSetter_universityColleges);

            }while(cursor.moveToNext());

        }

        cursor.close();
        db.close();

        return arraylist_colleges;
    }
}
