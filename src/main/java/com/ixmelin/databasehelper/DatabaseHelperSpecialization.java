/*
 * Builds per-specialization intake summaries for one branch from the INS_Cutoff table of the asset
 * database and returns them as cursors already moved to their first row. select_Specialization
 * lists every specialization of the branch, and filter_spe narrows the same grouped query with a
 * substring match on the specialization short name. Both open the readable database, run a raw
 * query, move to the first row and close the database handle before returning the cursor, so the
 * caller owns the cursor.
 */
package com.ixmelin.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixmelin.constant.Constant;
import com.ixmelin.gettersetter.GetterSetter_CollegewiseBranchIntake;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

/**
 * Reads intake summaries per specialization from the bundled asset database.
 */
public class DatabaseHelperSpecialization extends SQLiteAssetHelper {


    ArrayList<GetterSetter_CollegewiseBranchIntake> arraycollege= new ArrayList<>();

    /**
     * Opens the shared database named by Constant.DATABASE_NAME at Constant.DATABASE_VERSION,
     * which SQLiteAssetHelper supplies from the app's assets.
     */
    public DatabaseHelperSpecialization(Context context) {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
    }

    /**
     * Empty, so a version change runs no migration here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    public Cursor select_Specialization(int branchid){

         SQLiteDatabase db=this.getReadableDatabase();

        // Groups cutoff rows by specialization; CutoffID is aliased to _id for cursor adapters,
        // and the two text columns arrive preformatted, e.g. intakes 60 and 30 in two colleges
        // give 'Intake : 90' and 'In 2 Colleges'.
        String select_specilization="select INS_Cutoff.CutoffID as _id,'Intake : '||sum(INS_Cutoff.Intake) as Sum_Intake,'In '||count(distinct INS_Cutoff.CollegeID)||' Colleges' as Total_College,SpecializationShortName as Branch from INS_Cutoff where INS_Cutoff.BranchID="+branchid+" group by INS_Cutoff.SpecializationShortName";

        Cursor cursor=db.rawQuery(select_specilization,null);

        if (cursor != null)
        {
            cursor.moveToFirst();
        }

        db.close();

        return cursor;

    }

    public Cursor filter_spe(String specalization, int branch_id) {

        SQLiteDatabase db=this.getReadableDatabase();

        String select_specilization="select INS_Cutoff.CutoffID as _id,'Intake : '||sum(INS_Cutoff.Intake) as Sum_Intake,'In '||count(distinct INS_Cutoff.CollegeID)||' Colleges' as Total_College,SpecializationShortName as Branch from INS_Cutoff where INS_Cutoff.BranchID="+branch_id+" and INS_Cutoff.SpecializationShortName like ? group by INS_Cutoff.SpecializationShortName";

        // The search text is wrapped in % and bound as a parameter, so 'civ' matches any short
        // name containing it, while the branch id is concatenated as an integer.
        Cursor cursor=db.rawQuery(select_specilization,new String[]{"%"+specalization+"%"});

        if (cursor != null)
        {
            cursor.moveToFirst();
        }
        db.close();
        return cursor;

    }
}
