/*
 * Lists all universities with a live search, loading the full list once and building a filtered
 * copy on each keystroke. Every pass sets a new adapter on the list. Tapping a row parses the
 * university id from a view in that row and opens University_Detail with it.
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
import com.ixmelin.adapter.ALL_University_adapter;
import com.ixmelin.data.Every_Time;
import com.ixmelin.databasehelper.DatabaseHelperCollegeDetail;
import com.ixmelin.databasehelper.DatabaseHelperforAllUniversity;
import com.ixmelin.gettersetter.GetterSetter_College;

import java.util.ArrayList;

public class All_University extends BaseActivity {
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
		setContentView(R.layout.activity_all_university);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// The title stays fixed, because the search handler never changes it.
		setTitle("Universities");
		mactivity = this;
		
		Every_Time et = new Every_Time();
		et.Insert_data(this, "Universities", "");
		dbhcd = new DatabaseHelperCollegeDetail(this);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		listcollege = findViewById(R.id.alluniversity_list1);
		edsearch = findViewById(R.id.alluniversity_tv_search);
		tvtitle = findViewById(R.id.all_Univesity_title);
		// select_Alluniversity gives the full list that each filter pass starts from.
		DatabaseHelperforAllUniversity dbhau = new DatabaseHelperforAllUniversity(
				mactivity);
		arraycollege = dbhau.select_Alluniversity();
		ALL_University_adapter adpter_college = new ALL_University_adapter(this, arraycollege);
		listcollege.setAdapter(adpter_college);

			listcollege.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
					String universityid = ((TextView) view.findViewById(R.id.list_alluniversity_universityid)).getText().toString();
					// The id view must hold digits, or parseInt throws.
					int value = Integer.parseInt(universityid);
					Intent intent = new Intent(All_University.this,University_Detail.class);
					intent.putExtra("universityid", value);
					All_University.this.startActivity(intent);
				}

			});

		edsearch.addTextChangedListener(new TextWatcher() {


			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				// Starts again from the full list on each change, so removing characters brings
				// earlier rows back.
				ArrayList<GetterSetter_College> arraylist = new ArrayList<GetterSetter_College>();
				for (GetterSetter_College college : arraycollege) {
					// Matches on the common name only, ignoring case and surrounding spaces; an
					// empty query keeps every university.
					if (college.getCollegecommanname().toLowerCase().trim()
							.contains(s.toString().toLowerCase().trim())) {
						arraylist.add(college);
					}
				}
				// A new adapter is set for every filter pass, replacing the previous one.
				ALL_University_adapter adpter_college = new ALL_University_adapter(
						mactivity, arraylist);
				listcollege.setAdapter(adpter_college);

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}
}
