/*
 * Lists the colleges for one specialization, passed in as the "Spe" extra, binding query rows to
 * list items through SimpleCursorAdapter1. Search text goes to the adapter's filter, whose query
 * provider reruns the query for the same specialization and writes the match count into the title.
 * A tap parses the college ID from the row and opens College_Detail; if the first query returns
 * exactly one row, College_Detail opens at once and this screen finishes.
 */
package com.ixmelin.design;

import android.app.Activity;
import android.content.Context;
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
import com.ixmelin.databasehelper.DatabaseHelperBranchwise_Colleges;
import com.ixmelin.databasehelper.DatabaseHelperCollegeDetail;
import com.ixmelin.gettersetter.GetterSetter_College;

public class Branchwise_Colleges extends BaseActivity {
ListView listcollege;

ActionBar actionBar;
Activity mactivity;
EditText edsearch;
InputMethodManager inputMethodManager;
String spe;
SimpleCursorAdapter1 dataAdapter;
GetterSetter_College college_detail;
DatabaseHelperBranchwise_Colleges dbhw;
DatabaseHelperCollegeDetail dbhcd;
/**
 * Static, so it is shared by every instance; in this code it is only read, in the single-result
 * case of onCreate.
 */
public static int cid=0;
@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_all_branch);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    mactivity=this;
    actionBar=getSupportActionBar();
    spe=mactivity.getIntent().getStringExtra("Spe");
    setTitle(spe);
    // Runs after setTitle(spe), so the title read back from the action bar is the specialization
    // text.
    new Every_Time().Insert_data(this, "Specialization wise", actionBar.getTitle().toString().trim());
    inputMethodManager=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    college_detail=new GetterSetter_College();
    dbhw=new DatabaseHelperBranchwise_Colleges(this);
    dbhcd=new DatabaseHelperCollegeDetail(this);

    edsearch=findViewById(R.id.allbranch_tv_search);

    Cursor c=dbhw.select_Branch(spe);

    // Each column is paired by position with the view ID at the same index in toViewIds, so both
    // arrays must keep matching length and order; the CollegeID column fills the view the click
    // handler parses.
    String[] fromFieldNames = new String[] {"INS_College.CollegeID","Intake",
            "Fees","INS_College.CollegeShortName"};
    int[] toViewIds = new int[] {R.id.list_branchwisecollege_collegeid,R.id.list_branchwisecollege_tv_intake,R.id.list_branchwisecollege_tv_lastyearcutoff_value,
                                    R.id.list_branchwisecollege_tv_collegename};

    dataAdapter = new SimpleCursorAdapter1(this, R.layout.list_branchwise_colleges , c, fromFieldNames, toViewIds );
    final ListView lv=findViewById(R.id.allbranch_list1);
    lv.setAdapter(dataAdapter);
    // With exactly one row the list is bypassed: College_Detail starts and finish() drops this
    // screen from the back stack.
    if(c.getCount()==1){
        Intent intent=new Intent(Branchwise_Colleges.this, College_Detail.class);
        intent.putExtra("CollegeID", cid);
        startActivity(intent);
        finish();
    }

    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            TextView txtid=view.findViewById(R.id.list_branchwisecollege_collegeid);
            // parseInt throws NumberFormatException if the bound text is not a whole number.
            int mcid=Integer.parseInt(txtid.getText().toString());

            Intent intent=new Intent(Branchwise_Colleges.this, College_Detail.class);
            intent.putExtra("CollegeID", mcid);

            startActivity(intent);
        }


    });
    edsearch.addTextChangedListener(new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {

            // Every edit, including clearing the box to an empty string, starts a new filter pass
            // through the query provider below.
            dataAdapter.getFilter().filter(sequence.toString().trim());

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    });
    dataAdapter.setFilterQueryProvider(new FilterQueryProvider() {

        // Runs on the filter's worker thread, which is why the title update goes through setText
        // and not setTitle directly.
        public Cursor runQuery(CharSequence constraint) {

            Cursor cdata= dbhw.filter_college(spe,constraint.toString().trim());
            setText(cdata.getCount());
            return cdata;
        }
    });
}

/**
 * Posts the title change to the UI thread; for spe "CSE" with 12 matches the title becomes "CSE
 * (12)".
 */
private  void setText(final int i){

    runOnUiThread(new Runnable() {
        @Override
        public void run() {

            setTitle(spe+" ("+i+")");
        }
    });
}


}
