/*
 * Fetches the disclaimer text from MST_Disclaimer in the asset database and returns it as a single
 * string.
 */
package com.ixmelin.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixmelin.constant.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseHelper_Disclaimer extends SQLiteAssetHelper {
    public DatabaseHelper_Disclaimer(Context context) {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public String Select_Detail()
    {
        String disclamertext="";

        SQLiteDatabase db=this.getReadableDatabase();

        String select_disclaimer="select * from MST_Disclaimer";
        Cursor cursor=db.rawQuery(select_disclaimer,null);

        // Each row overwrites the variable, so with several rows the last row's text is returned,
        // and with none the initial empty string comes back.
        if(cursor.moveToFirst()){
            do{
             // The "" prefix turns a NULL column into the text "null" rather than null.
             disclamertext=""+cursor.getString(cursor.getColumnIndex("DisclaimerText"));

            }while(cursor.moveToNext());

        }

        cursor.close();
        db.close();

        return disclamertext;
    }
}
