/*
 * Lists the colleges returned by a cutoff query built from the merit number, category and college
 * type passed in the intent, and lets the user narrow the list and open a college. The cursor from
 * DatabaseHelpercutoff feeds SimpleCursorAdapter1, and typing in the search box triggers the
 * adapter's filter, whose query provider reruns a query with the same three values. Tapping a row
 * reads the college id shown in it and opens College_Detail. An empty result closes the cursor and
 * shows a dialog instead of wiring the list.
 */
package com.ixmelin.design;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.ixmelin.R;
import com.ixmelin.adapter.SimpleCursorAdapter1;
import com.ixmelin.data.Every_Time;
import com.ixmelin.databasehelper.DatabaseHelperCollegeDetail;
import com.ixmelin.databasehelper.DatabaseHelper_AppTitle;
import com.ixmelin.databasehelper.DatabaseHelpercutoff;
import com.ixmelin.gettersetter.GetterSetter_AppTitle;
import com.ixmelin.gettersetter.GetterSetter_College;

import java.util.ArrayList;

public class College_List extends BaseActivity {
    DatabaseHelperCollegeDetail dbhcd;
    ActionBar actionBar;
    InputMethodManager inputMethodManager;
    TextView tvtitlecollege, tvclosing,tvMsg;
    EditText edsearch;
    DatabaseHelpercutoff dbhcutoff;
    public static GetterSetter_College college_detail;
     Long meritno;
    String category, collegetype;
    String order;
    ListView listcollege;
    SimpleCursorAdapter1 dataAdapter;
    Activity mactivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_college_list);
         setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        actionBar = getSupportActionBar();
        mactivity = this;
        tvMsg=findViewById(R.id.cutoffresult_tv_msg);

        DatabaseHelper_AppTitle helpe=new DatabaseHelper_AppTitle(this);
        ArrayList<GetterSetter_AppTitle> arr=helpe.Select_Detail();
        // The message text comes from the first app-title row whose screen name matches Cutoff
        // Result in any letter case; with no match the layout's own text stays.
        for(int i=0;i<arr.size();i++)
        {
            if(arr.get(i).getScreenname().toString().equalsIgnoreCase("Cutoff Result"))
            {
                tvMsg.setText(arr.get(i).getSubtitle());
                break;
            }
        }
        tvtitlecollege = findViewById(R.id.collegelist_tv_titlecollegename);
        tvclosing = findViewById(R.id.collegelist_tv_titleclosing);

        inputMethodManager = (InputMethodManager) mactivity.getSystemService(INPUT_METHOD_SERVICE);

        // Keeps the soft keyboard hidden when the screen opens, even though a search box is
        // present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dbhcutoff = new DatabaseHelpercutoff(this);

        Intent it = getIntent();

        // A missing MeritNO extra becomes 0; missing string extras are null and go to the query as
        // they are.
        meritno = it.getLongExtra("MeritNO",0);
        category = it.getStringExtra("Category_value");
        collegetype = it.getStringExtra("CollegeType");
        order = it.getStringExtra("Order");
        Cursor cursor = dbhcutoff.select_CutOff(meritno, category, collegetype);
        // The title shows the unfiltered row count, such as 12 Records Found, and is not updated
        // when the search narrows the list.
        actionBar.setTitle(cursor.getCount()+" Records Found");

        Every_Time et_cutoff = new Every_Time();
        et_cutoff.Insert_data(this, "Cutoff Result", String.valueOf(cursor.getCount()));

        // Columns map to views by position, so columns[k] fills to[k]; the college id column must
        // stay paired with list_college_collegeid because the click handler reads the id from that
        // view.
        String[] columns = new String[]{
                "INS_College.CollegeID",
                "INS_Cutoff.SpecializationShortName",
                "INS_College.CollegeProperName",
                "ClosingRank"
        };

        int[] to = new int[]{
                R.id.list_college_collegeid,
                R.id.list_college_specialization,
                R.id.list_college_collegename,
                R.id.list_college_meritno
        };
        dataAdapter = new SimpleCursorAdapter1(this, R.layout.list_college_list, cursor, columns, to);
        if (cursor.getCount() > 0) {
            listcollege = findViewById(R.id.college_list);
            listcollege.setAdapter(dataAdapter);

            listcollege.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    TextView tvcollegeid = view.findViewById(R.id.list_college_collegeid);
                    // The id comes from the row's visible text, not from the position or id
                    // arguments.
                    int clgid = Integer.parseInt(tvcollegeid.getText().toString());
                    Intent it = new Intent(College_List.this, College_Detail.class);
                    it.putExtra("CollegeID", clgid);
                    startActivity(it);
                }
            });
            edsearch = findViewById(R.id.collegebranch_search);
            edsearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each text change restarts filtering with the trimmed text, and the query
                    // itself runs in the FilterQueryProvider below.
                    dataAdapter.getFilter().filter(s.toString().trim());
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            dataAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                @Override
                public Cursor runQuery(CharSequence constraint) {
                    // Uses the same merit number, category and college type as the first query
                    // plus the trimmed search text; the adapter swaps in the cursor returned here.
                    return dbhcutoff.filter_college(meritno, category, collegetype, constraint.toString().trim());
                }
            });
        } else {
            // With no rows the cursor is closed here, the list gets no adapter and the search box
            // gets no listener; only the dialog appears.
            cursor.close();
            AlertDialog.Builder dialog = new AlertDialog.Builder(mactivity);
            dialog.setMessage("Sorry college not found");
            dialog.setPositiveButton("OK", null);
            dialog.setCancelable(true);
            dialog.create().show();
        }
    }
}
