/*
 * Produces one summary row per branch by joining INS_Cutoff to INS_Branch, either for all branches
 * or for those whose proper name contains a search term. Both methods close the database handle
 * and return a cursor already moved to its first row, with rows ordered by INS_Branch.Sequence
 * rather than by name.
 */
package com.ixmelin.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixmelin.constant.Constant;
import com.ixmelin.gettersetter.GetterSetter_CollegewiseBranchIntake;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.io.File;
import java.util.ArrayList;

public class DatabaseHelper_AllBranches extends SQLiteAssetHelper {


    ArrayList<GetterSetter_CollegewiseBranchIntake> arraycollege= new ArrayList<>();
    File dbfile;

    public DatabaseHelper_AllBranches(Context context) {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public Cursor select_Allbranches() {
        SQLiteDatabase db=this.getReadableDatabase();

        // Grouping by BranchID gives one row per branch with summed intake and a distinct college
        // count; Branch joins short and full name, e.g. 'CE' and 'Civil Engineering' become '(CE)
        // Civil Engineering'. BranchID is returned too, the key that select_Specialization takes.
        String select_allbranch="select INS_Cutoff.CutoffID as _id,INS_Cutoff.BranchID,'Intake : '||sum(INS_Cutoff.Intake) as Sum_Intake,'In '||count(distinct INS_Cutoff.CollegeID)||' Colleges' as Total_College,'('||INS_Branch.BranchShortName||') '|| INS_Branch.BranchName as Branch from INS_Cutoff,INS_Branch where INS_Cutoff.BranchID=INS_Branch.BranchID group by INS_Cutoff.BranchID order by INS_Branch.Sequence";

        Cursor cursor=db.rawQuery(select_allbranch,null);

        if (cursor != null)
        {
            cursor.moveToFirst();
        }


        db.close();
        return cursor;

    }

    public Cursor filter_Branch(String branchname) {

        SQLiteDatabase db=this.getReadableDatabase();

        // The search is compared with BranchProperName only, not with the displayed Branch text.
        String select_branch="select INS_Cutoff.CutoffID as _id,INS_Cutoff.BranchID,'Intake : '||sum(INS_Cutoff.Intake) as Sum_Intake,'In '||count(distinct INS_Cutoff.CollegeID)||' Colleges' as Total_College,'('||INS_Branch.BranchShortName||') '|| INS_Branch.BranchName as Branch from INS_Cutoff,INS_Branch where INS_Cutoff.BranchID=INS_Branch.BranchID and INS_Branch.BranchProperName like ? "
                +"group by INS_Cutoff.BranchID order by INS_Branch.Sequence";

        // Wrapping the term in % makes it a substring match; an empty term matches every branch
        // whose proper name is not NULL.
        Cursor cursor=db.rawQuery(select_branch,new String[]{"%"+branchname+"%"});

        if (cursor != null)
        {
            cursor.moveToFirst();
        }
        db.close();

        return cursor;
    }


}
