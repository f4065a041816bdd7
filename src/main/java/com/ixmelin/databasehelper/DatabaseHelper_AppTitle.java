/*
 * Loads every row of MST_AppTitle into a list of GetterSetter_AppTitle objects, each holding an
 * app name, screen name, title, subtitle and remarks. Select_Detail builds a new list per call and
 * closes the cursor and database before returning it.
 */
package com.ixmelin.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixmelin.constant.Constant;
import com.ixmelin.gettersetter.GetterSetter_AppTitle;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DatabaseHelper_AppTitle extends SQLiteAssetHelper {
    public DatabaseHelper_AppTitle(Context context) {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public ArrayList<GetterSetter_AppTitle> Select_Detail()
    {
        ArrayList<GetterSetter_AppTitle> objarraylist=new ArrayList<>();

        SQLiteDatabase db=this.getReadableDatabase();

        String select_apptitle="select * from MST_AppTitle";
        Cursor cursor=db.rawQuery(select_apptitle,null);

        if(cursor.moveToFirst()){
            do{
                GetterSetter_AppTitle objapptitle=new GetterSetter_AppTitle();

                // AppTitleID is read directly as an int, unlike the text-parsed ids in the other
                // helpers.
                objapptitle.setApptitleid(cursor.getInt(cursor.getColumnIndex("AppTitleID")));
                // getString returns null for a NULL column and toString on it throws, so these
                // four text columns must hold values.
                objapptitle.setAppname(cursor.getString(cursor.getColumnIndex("AppName")).toString());
                objapptitle.setScreenname(cursor.getString(cursor.getColumnIndex("ScreenName")).toString());
                objapptitle.setTitle(cursor.getString(cursor.getColumnIndex("Title")).toString());
                objapptitle.setSubtitle(cursor.getString(cursor.getColumnIndex("SubTitle")).toString());
                // Prefixing with an empty string turns a NULL Remarks into the text "null" instead
                // of throwing, so this column alone may be NULL.
                objapptitle.setRemarks(""+cursor.getString(cursor.getColumnIndex("Remarks")));

                objarraylist.add(objapptitle);

            }while(cursor.moveToNext());

        }

        cursor.close();
        db.close();

        return objarraylist;
    }
}
