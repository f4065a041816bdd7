/*
 * Lists the specializations of one branch from the local database, and lets the user narrow the
 * list by typing or open the colleges for a row. The branch id and name arrive as intent extras.
 * The id drives both the first query and every filtered query, while the name sets the title and
 * is logged through Every_Time. Typing feeds the adapter's filter, which calls back into the
 * FilterQueryProvider to fetch a fresh cursor from filter_spe.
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
import com.ixmelin.databasehelper.DatabaseHelperSpecialization;

public class Specialization extends BaseActivity {

    EditText edsearch;
    ListView listcollege;
    ActionBar actionBar;
    Activity mactivity;
    DatabaseHelperSpecialization dbhac;
    TextView tvtitle;
    /**
     * Branch id from the Branchid extra; it defaults to 1 when the extra is absent and is reused
     * by every filter query.
     */
    int id = 0;
    InputMethodManager inputMethodManager;
    SimpleCursorAdapter1 dataAdapter;
    String branchname = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specialization);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        actionBar = getSupportActionBar();
        mactivity = Specialization.this;
        branchname = getIntent().getStringExtra("BranchName");

        new Every_Time().Insert_data(Specialization.this, "Specialization", branchname);

        // A missing BranchName extra makes this title read null Specialization, since string
        // concatenation prints null.
        actionBar.setTitle(branchname + " Specialization");

        id = mactivity.getIntent().getIntExtra("Branchid", 1);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        listcollege = findViewById(R.id.spe_list1);

        edsearch = findViewById(R.id.spe_tv_search);
        dbhac = new DatabaseHelperSpecialization(mactivity);
        Cursor cursor = dbhac.select_Specialization(id);

        // The cursor must contain columns named Branch, Total_College and Sum_Intake, bound in
        // that order to the three row TextViews.
        String[] from = new String[]{"Branch", "Total_College", "Sum_Intake"};
        int[] to = new int[]{R.id.list_spe_tv_branchname, R.id.list_spe_tv_noofcollege_value, R.id.list_spe_tv_intake_value};
        dataAdapter = new SimpleCursorAdapter1(this, R.layout.list_spe, cursor, from, to);
        listcollege.setAdapter(dataAdapter);
        listcollege.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The specialization passed on is taken from the row's displayed branch text, not
                // from the cursor.
                String spe = ((TextView) view.findViewById(R.id.list_spe_tv_branchname)).getText().toString();
                Intent in = new Intent(Specialization.this, Branchwise_Colleges.class);
                in.putExtra("Spe", spe);
                startActivity(in);
            }
        });
        edsearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // Surrounding spaces are trimmed before filtering, so typing " Civil " searches
                // for "Civil".
                dataAdapter.getFilter().filter(cs.toString().trim());
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        dataAdapter.setFilterQueryProvider(new FilterQueryProvider() {

            @Override
            public Cursor runQuery(CharSequence name) {
                // Called for each filter request with the trimmed search text and the branch id
                // from the extras; the adapter swaps in the cursor it returns.
                return dbhac.filter_spe(name.toString(), id);
            }
        });

    }
}
