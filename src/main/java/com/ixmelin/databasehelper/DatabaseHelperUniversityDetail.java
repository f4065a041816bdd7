/*
 * Reads one university's name, address, contact and type from MST_University into a
 * GetterSetter_University, looked up by university id. The result object is a field created with
 * the helper, so repeated calls on the same instance write into and return the same object.
 */
package com.ixmelin.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixmelin.constant.Constant;
import com.ixmelin.gettersetter.GetterSetter_University;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseHelperUniversityDetail extends SQLiteAssetHelper {

    /**
     * Shared result holder: callers that keep an earlier result will see it change when this
     * helper is called again.
     */
    GetterSetter_University university_detail= new GetterSetter_University();

    public DatabaseHelperUniversityDetail(Context context) {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public GetterSetter_University select_University_detail(int universityid, int collegeid) {

        SQLiteDatabase db=this.getReadableDatabase();

        String select_university= "select UniversityID,UniversityName,UniversityShortName,Address,Website,Email,Phone,UniversityType from MST_University where UniversityID="+universityid;

        Cursor cursor=db.rawQuery(select_university,null);


        // If no row matches, the setters are skipped and the holder keeps whatever values it
        // already had, defaults or those of an earlier call.
        if(cursor.moveToFirst()){
            // getString gives null for a NULL column and toString on it would throw, so each of
            // these columns must hold a value.
            university_detail.setUniversityname(cursor.getString(cursor.getColumnIndex("UniversityName")).toString());

            university_detail.setUniversityshortname(cursor.getString(cursor.getColumnIndex("UniversityShortName")).toString());

            // UniversityID is parsed from its string form into an int.
            university_detail.setUniversityid(Integer.parseInt(cursor.getString(cursor.getColumnIndex("UniversityID")).toString()));

            university_detail.setAddress(cursor.getString(cursor.getColumnIndex("Address")).toString());

            university_detail.setPhone(cursor.getString(cursor.getColumnIndex("Phone")).toString());

            university_detail.setWebsite(cursor.getString(cursor.getColumnIndex("Website")).toString());

            university_detail.setEmail(cursor.getString(cursor.getColumnIndex("Email")).toString());

            university_detail.setUniversitytype(cursor.getString(cursor.getColumnIndex("UniversityType")).toString());

        }

        cursor.close();
        db.close();



        return university_detail;
    }
}
