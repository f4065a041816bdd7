/*
 * Lists every university from MST_University, sorted by short name, using GetterSetter_College as
 * the holder. select_Alluniversity replaces the arrayuniversity field with a fresh list per call,
 * fills it, closes cursor and database and returns that list.
 */
package com.ixmelin.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixmelin.constant.Constant;
import com.ixmelin.gettersetter.GetterSetter_College;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DatabaseHelperforAllUniversity extends SQLiteAssetHelper {


    ArrayList<GetterSetter_College> arrayuniversity= new ArrayList<>();
    public DatabaseHelperforAllUniversity(Context context) {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public ArrayList<GetterSetter_College> select_Alluniversity() {

        SQLiteDatabase db=this.getReadableDatabase();
        arrayuniversity= new ArrayList<>();

        String select_alluniversity="select UniversityID,UniversityShortName from MST_University order by UniversityShortName";

        Cursor cursor=db.rawQuery(select_alluniversity,null);

        // No universities gives an empty list.
        if(cursor.moveToFirst()){
            do{
                GetterSetter_College college= new GetterSetter_College();
                // The university short name goes into the college common-name field and
                // UniversityID into the college id, so readers of this list must treat those
                // fields as university values.
                college.setCollegecommanname(cursor.getString(cursor.getColumnIndex("UniversityShortName")).toString());
                // UniversityID is read as text and parsed, so a non-numeric value would throw
                // NumberFormatException.
                college.setCollegeid(Integer.parseInt(cursor.getString(cursor.getColumnIndex("UniversityID")).toString()));
                arrayuniversity.add(college);

            }while(cursor.moveToNext());

        }

        cursor.close();
        db.close();

        return arrayuniversity;

    }
}
