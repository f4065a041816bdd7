/*
 * Finds cutoff rows whose closing rank in one reservation category is at least a candidate's rank.
 * The rows can be restricted by college type, by the specializations held in the static
 * LastYearCutoff.branch_value and, in filter_college, by a search term over college and
 * specialization names. Both methods map the category string to an INS_Cutoff rank column, build a
 * join of INS_College and INS_Cutoff as SQL text, append the optional filters, sort by that rank
 * column and return a cursor moved to its first row. LastYearCutoff.branch_value is read at call
 * time, so whatever it holds then shapes the result.
 */
package com.ixmelin.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.ixmelin.constant.Constant;
import com.ixmelin.design.LastYearCutoff;
import com.ixmelin.gettersetter.GetterSetter_CutOff;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DatabaseHelpercutoff extends SQLiteAssetHelper {


    ArrayList<GetterSetter_CutOff> arraylist_cutoff= new ArrayList<>();
    public DatabaseHelpercutoff(Context context) {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * For rank 5000, a row closing at 4800 is left out and one closing at 5000 or 5200 is kept.
     */
    public Cursor select_CutOff(long rank,String category,String colleges_type) {


        String rank_type="";

        // Category names match case-insensitively; any string other than the four listed,
        // including an unknown one, selects STRank.
        if(category.equalsIgnoreCase("OpenRank")) {

            rank_type="INS_Cutoff.OpenRank";

        }
        else if(category.equalsIgnoreCase("EWSRank")) {

            rank_type="INS_Cutoff.EWSRank";

        }
        else if(category.equalsIgnoreCase("SebcRank")) {

            rank_type="INS_Cutoff.SebcRank";

        }
        else if(category.equalsIgnoreCase("SCRank")) {
            rank_type="INS_Cutoff.SCRank";
        }
        else{
            rank_type="INS_Cutoff.STRank";

        }

        SQLiteDatabase db=this.getReadableDatabase();


        // ClosingRank shows '--' where the chosen column holds 9999999 and the rank itself
        // otherwise; CutoffID is aliased to _id for cursor adapters, and rank is concatenated as a
        // long.
        String select_cutoff="SELECT INS_Cutoff.CutoffID as _id,INS_College.CollegeID,INS_College.CollegeProperName,INS_Cutoff.SpecializationShortName,CASE WHEN "+rank_type+" = 9999999 then '--' ELSE  "+rank_type+" END as ClosingRank FROM INS_College,INS_Cutoff where INS_College.CollegeID = INS_Cutoff.CollegeID\tAND "+rank_type+" >= "+rank;

        String brn_value="";

        // Builds a comma-separated list of double-quoted names, e.g. [CE, ME] becomes "CE","ME"; a
        // null or empty list leaves brn_value empty and adds no specialization filter.
        if(LastYearCutoff.branch_value != null && LastYearCutoff.branch_value.size()>0) {
            for (int i = 0; i < LastYearCutoff.branch_value.size(); i++) {
                String text = "\"" + LastYearCutoff.branch_value.get(i) + "\"";
                if (i == LastYearCutoff.branch_value.size() - 1) {
                    brn_value = brn_value + text;
                } else {
                    brn_value = brn_value + text + ",";
                }
            }
        }

        // Any value other than All is appended as a bare CollegeTypeID value, so colleges_type
        // must then be a numeric id.
        if(!colleges_type.equalsIgnoreCase("All")){
            select_cutoff=select_cutoff + " and INS_College.CollegeTypeID="+colleges_type;
        }

        // The IN clause is appended the same way whether or not a college type was given.
        if(brn_value.length()>0){
            if(colleges_type.equalsIgnoreCase("All")) {
                select_cutoff = select_cutoff + " and INS_Cutoff.SpecializationShortName in ("+brn_value+")";
            }
            else{
                select_cutoff = select_cutoff + " and INS_Cutoff.SpecializationShortName in ("+brn_value+")";
            }
        }

        // Ascending order puts the lowest qualifying closing ranks first.
        select_cutoff=select_cutoff+" order by "+rank_type;

        Cursor cursor=db.rawQuery(select_cutoff,null);

        if (cursor != null)
        {
            cursor.moveToFirst();
        }
        // The database handle is closed before the cursor is returned, so the caller owns the
        // cursor.
        db.close();
        return cursor;

    }

    /**
     * Same query as select_CutOff plus an optional text search; it binds arguments, leaves the
     * database open, and needs LastYearCutoff.branch_value to be non-null, since its size is read
     * without a null check.
     */
    public Cursor filter_college(long rank, String category, String colleges_type, String searchView) throws SQLException {

        String rank_type="";

        if(category.equalsIgnoreCase("OpenRank")) {
            rank_type="INS_Cutoff.OpenRank";
        }
        else if(category.equalsIgnoreCase("EWSRank")) {
            rank_type="INS_Cutoff.EWSRank";
        }
        else if(category.equalsIgnoreCase("SebcRank")) {
            rank_type="INS_Cutoff.SebcRank";
        }
        else if(category.equalsIgnoreCase("SCRank")) {
            rank_type="INS_Cutoff.SCRank";
        }
        else{
            rank_type="INS_Cutoff.STRank";
        }

        SQLiteDatabase db=this.getReadableDatabase();

        String select_cutoff="SELECT INS_Cutoff.CutoffID as _id,INS_College.CollegeID,INS_College.CollegeProperName,INS_Cutoff.SpecializationShortName,CASE WHEN "+rank_type+" = 9999999 then '--' ELSE  "+rank_type+" END as ClosingRank FROM INS_College,INS_Cutoff where INS_College.CollegeID = INS_Cutoff.CollegeID\tAND "+rank_type+" >= "+rank;

        String brn_value="";

        if(LastYearCutoff.branch_value.size()>0) {
            for (int i = 0; i < LastYearCutoff.branch_value.size(); i++) {
                String text = "\"" + LastYearCutoff.branch_value.get(i) + "\"";
                if (i == LastYearCutoff.branch_value.size() - 1) {
                    brn_value = brn_value + text;
                } else {
                    brn_value = brn_value + text + ",";
                }
            }
        }

        if(!colleges_type.equalsIgnoreCase("All"))
        {
            select_cutoff=select_cutoff + " and INS_College.CollegeTypeID="+colleges_type;
        }

        // Stays null when the search text is empty, matching a query that then has no
        // placeholders.
        String[] search_args=null;

        // Each of the five placeholders gets the same %term% pattern, so 'poly' keeps a row if it
        // appears in the specialization short name or in any of the four college name columns.
        if(searchView.length()>0) {
            select_cutoff = select_cutoff + " and (INS_Cutoff.SpecializationShortName like ?"
                    + " or INS_College.CollegeProperName like ?"
                    + " or INS_College.CollegeName like ?"
                    + " or INS_College.CollegeShortName like ?"
                    + " or INS_College.CollegeUrlName like ?) ";
            String pattern = "%" + searchView + "%";
            search_args = new String[]{pattern, pattern, pattern, pattern, pattern};
        }

        // The search clause and the IN clause are both joined with AND, so their order in the text
        // does not change the result.
        if(brn_value.length()>0){
            if(colleges_type.equalsIgnoreCase("All")) {
                select_cutoff = select_cutoff + " and INS_Cutoff.SpecializationShortName in ("+brn_value+")";
            }
            else{
                select_cutoff = select_cutoff + " and INS_Cutoff.SpecializationShortName in ("+brn_value+")";
            }
        }

        select_cutoff=select_cutoff+" order by "+rank_type;

        // Prints the final SQL to standard output.
        System.out.println(select_cutoff);

        Cursor cursor=db.rawQuery(select_cutoff,search_args);

        if (cursor != null)
        {
            cursor.moveToFirst();
        }
        return cursor;


    }
}
