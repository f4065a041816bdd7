/*
 * Lists all colleges with a live search and shows the list size in the title. The full list is
 * loaded once; each keystroke builds a filtered copy from it, sets a new adapter and updates the
 * title count. Tapping a row parses the college id from a view in that row and opens
 * College_Detail with it.
 */
package com.ixmelin.design;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixmelin.R;
import com.ixmelin.adapter.All_CollegeDetail_adapter;
import com.ixmelin.data.Every_Time;
import com.ixmelin.databasehelper.DatabaseHelperAllCollege;
import com.ixmelin.databasehelper.DatabaseHelperCollegeDetail;
import com.ixmelin.gettersetter.GetterSetter_College;

import java.util.ArrayList;

public class All_College extends BaseActivity {
	DatabaseHelperCollegeDetail dbhcd;
	EditText edsearch;
	ListView listcollege;
	TextView tvtitle;
	ArrayList<GetterSetter_College> arraycollege;
	Activity mactivity;
	InputMethodManager inputMethodManager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_college);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		mactivity = this;

		Every_Time et = new Every_Time();
		et.Insert_data(this, "Colleges All", "");
		tvtitle = findViewById(R.id.All_college_tv_title);
		dbhcd = new DatabaseHelperCollegeDetail(this);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		listcollege = findViewById(R.id.allcollegedetail_list1);
		edsearch = findViewById(R.id.allcollegedetail_tv_search);
		DatabaseHelperAllCollege dbhac = new DatabaseHelperAllCollege(
				mactivity);
		// arraycollege keeps the full result as the source for every filter pass.
		arraycollege = dbhac.select_Allcollege();
		// The count reflects the full list; the search handler later overwrites it with the
		// filtered size.
		setTitle("ME/M.Tech Colleges (" + arraycollege.size() + ")");
		All_CollegeDetail_adapter adpter_college = new All_CollegeDetail_adapter(
				this, arraycollege);
		listcollege.setAdapter(adpter_college);

			listcollege.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					String collegeid = ((TextView) view
							.findViewById(R.id.list_allcollegedetail_collegeid))
							.getText().toString();

					// The hidden id view must hold digits, or parseInt throws.
					int value = Integer.parseInt(collegeid);
					Intent intent = new Intent(All_College.this,College_Detail.class);
					intent.putExtra("CollegeID", value);
					All_College.this.startActivity(intent);
				}

			});

		edsearch.addTextChangedListener(new TextWatcher() {


			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Each pass filters the full list again rather than the previous result, so
				// deleting characters widens the match.
				ArrayList<GetterSetter_College> arraylist = new ArrayList<GetterSetter_College>();
				for (GetterSetter_College college : arraycollege) {
					// Both sides are lowercased and trimmed, and a college matches on its common
					// name or its URL name; an empty query matches every college, because
					// contains("") is true.
					if (college.getCollegecommanname().toLowerCase().trim()
							.contains(s.toString().toLowerCase().trim())
							|| college.getCollegeurlname().toLowerCase().trim()
									.contains(s.toString().toLowerCase().trim())) {
						arraylist.add(college);
					}
				}
				// A new adapter is set on each keystroke, which also redraws the list from the
				// top.
				All_CollegeDetail_adapter adpter_college = new All_CollegeDetail_adapter(
						mactivity, arraylist);
				setTitle("ME/M.Tech Colleges (" + arraylist.size() + ")");
				listcollege.setAdapter(adpter_college);

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}
}
