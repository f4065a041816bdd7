/*
 * Runs an SQL query supplied by the caller against the asset database and turns its city column
 * into a list of City objects. select_City replaces the arraylist_city field on each call, closes
 * cursor and database, and returns that list.
 */
package com.ixmelin.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixmelin.constant.Constant;
import com.ixmelin.gettersetter.City;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DatabaseHelpercityforbank extends SQLiteAssetHelper {


    ArrayList<City> arraylist_city =new ArrayList<>();

    public DatabaseHelpercityforbank(Context context) {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public ArrayList<City> select_City(String query){

        SQLiteDatabase db=this.getReadableDatabase();
        arraylist_city =new ArrayList<>();

        // The query string is executed as given, with no bound arguments, so it must select a
        // column named city.
        Cursor cursor=db.rawQuery(query,null);

        if(cursor.moveToFirst()){
            do{
                City city = new City();

                // Without a column named city, getColumnIndex returns -1 and getString fails; a
                // NULL value becomes the text "null".
                city.setCityname(""+cursor.getString(cursor.getColumnIndex("city")));

                arraylist_city.add(city);

            }while(cursor.moveToNext());

        }

        cursor.close();
        db.close();
        return arraylist_city;
    }

}
