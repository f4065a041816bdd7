/*
 * Lists all branches from a database cursor, with a search box that narrows the list as the user
 * types and a title showing the row count. Each text change goes to the adapter's filter, whose
 * query provider runs filter_Branch and posts the new count to the title. Tapping a row reads the
 * branch id and name back from that row's views and opens Specialization with them.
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ListView;
import android.widget.TextView;

import com.ixmelin.R;
import com.ixmelin.adapter.SimpleCursorAdapter1;
import com.ixmelin.data.Every_Time;
import com.ixmelin.databasehelper.DatabaseHelper_AllBranches;

public class All_Branches extends BaseActivity {
	DatabaseHelper_AllBranches dbhac;
	EditText edsearch;
	ListView listcollege;
	TextView tvtitle;
	Activity mactivity;
	InputMethodManager inputMethodManager;
	SimpleCursorAdapter1 dataAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_branch);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		mactivity = this;

		Every_Time et = new Every_Time();
		et.Insert_data(this, "Branches All", "");
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		listcollege = findViewById(R.id.allbranch_list1);
		edsearch = findViewById(R.id.allbranch_tv_search);
		tvtitle = findViewById(R.id.allbranch_title);
		dbhac = new DatabaseHelper_AllBranches(mactivity);
		Cursor cursor = dbhac.select_Allbranches();
		// The title shows the unfiltered row count until the first filter pass replaces it.
		setTitle("ME/M.Tech Branches (" + cursor.getCount() + ")");
		// Columns pair with the view ids by position, so the fourth column fills the id view that
		// the click handler reads back.
		String[] columns = new String[]{"Branch", "Total_College", "Sum_Intake", "INS_Cutoff.BranchID"};
		dataAdapter = new SimpleCursorAdapter1(this,R.layout.list_allbranches,cursor,columns,new int[]{
				        R.id.list_allbranches_tv_branchname,
				        R.id.list_allbranches_tv_noofcollege_value,
				        R.id.list_allbranches_tv_intake_value,
				        R.id.list_allbranches_tv_branchid});

		listcollege.setAdapter(dataAdapter);

		listcollege.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				String branchid = ((TextView) view.findViewById(R.id.list_allbranches_tv_branchid)).getText().toString();
				// Keeps the text after the first ")", so "(3) Civil" gives " Civil" with its
				// leading space; text with nothing after a ")" leaves only one element, and
				// branchname[1] then throws.
				String[] branchname =((TextView) view.findViewById(R.id.list_allbranches_tv_branchname)).getText().toString().split("\\)",0);
				// The id view must hold digits, or parseInt throws.
				int intputbranchid = Integer.parseInt(branchid);
				Intent intent = new Intent(All_Branches.this,Specialization.class);
				intent.putExtra("BranchName", branchname[1]);
				intent.putExtra("Branchid", intputbranchid);
				All_Branches.this.startActivity(intent);
			}
		});
		edsearch.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) { }
			public void beforeTextChanged(CharSequence s, int start,int count, int after) { }
			public void onTextChanged(CharSequence cs, int arg1, int arg2,int arg3) {
				// Only the filter request is made here; the new cursor comes from the query
				// provider set below.
				dataAdapter.getFilter().filter(cs.toString());
			}
		});
		dataAdapter.setFilterQueryProvider(new FilterQueryProvider() {
			public Cursor runQuery(CharSequence constraint) {
				// Each filter pass runs a new query, and its row count updates the title.
				Cursor cc = dbhac.filter_Branch(constraint.toString());
				setText(cc.getCount());
				return cc;
			}
		});
	}
	/**
	 * Posts the title change through runOnUiThread, so the query provider can call it from any
	 * thread.
	 */
	private void setText(final int count) {
		runOnUiThread(new Runnable() {
			public void run() {
				setTitle("ME/M.Tech Branches (" + count + ")");
			}
		});
	}
}
