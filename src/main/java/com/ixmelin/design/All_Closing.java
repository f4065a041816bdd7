/*
 * Shows one college's closing ranks, one row per branch with open, SEBC, SC, ST and EWS values
 * taken from the cursor of select_allclosing. The college id and name come from the launching
 * intent. The action bar title and the message text come from the app-title row whose screen name
 * is All Closing.
 */
package com.ixmelin.design;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.ixmelin.R;
import com.ixmelin.adapter.SimpleCursorAdapter1;
import com.ixmelin.data.Every_Time;
import com.ixmelin.databasehelper.DatabaseHelperAllClosing;
import com.ixmelin.databasehelper.DatabaseHelper_AppTitle;
import com.ixmelin.gettersetter.GetterSetter_AppTitle;

import java.util.ArrayList;

public class All_Closing extends BaseActivity {
	DatabaseHelperAllClosing dbhac;
	TextView tvcollegename, tvMsg;
	ListView closinglist;
	Activity mactivity;
	ActionBar actionBar;
	LinearLayout llAd;
	SimpleCursorAdapter1 dataAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_closing);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		actionBar = getSupportActionBar();
		mactivity = this;
		tvMsg = findViewById(R.id.closing_tv_msg);
		DatabaseHelper_AppTitle dbapptitle = new DatabaseHelper_AppTitle(this);
		ArrayList<GetterSetter_AppTitle> arraylist_Title = dbapptitle.Select_Detail();
		// The screen name is matched ignoring case and the first match wins; if no row matches,
		// the title and message keep their layout defaults.
		for (int i = 0; i < arraylist_Title.size(); i++) {
			if (arraylist_Title.get(i).getScreenname().equalsIgnoreCase("All Closing")) {
				actionBar.setTitle(arraylist_Title.get(i).getTitle());
				tvMsg.setText(arraylist_Title.get(i).getSubtitle());
				break;
			}
		}
		tvcollegename = findViewById(R.id.allclosing_tv_collegename);
		closinglist = findViewById(R.id.closing_list);
		// A missing extra gives 0, and that 0 is still passed to the query.
		int collegeid = getIntent().getIntExtra("collegeid", 0);
		String collegename = getIntent().getStringExtra("collegename");
		dbhac = new DatabaseHelperAllClosing(this);
		Cursor cursor = dbhac.select_allclosing(collegeid);
		// Each column fills the view id at the same position in the array below, so both lists
		// must keep the same order and length.
		String[] columns = new String[]{"Branch", "OpenRank","SebcRank" ,"SCRank","STRank","EWSRank"};
		dataAdapter = new SimpleCursorAdapter1(this,R.layout.list_closing,cursor,columns,new int[]{
				R.id.closing_tv_branchname,
				R.id.closing_tv_open_value,
				R.id.closing_tv_sebc_value,
				R.id.closing_tv_sc_value,
				R.id.closing_tv_st_value,
				R.id.closing_tv_ews_value});
		closinglist.setAdapter(dataAdapter);
		tvcollegename.setText(collegename);
		Every_Time et = new Every_Time();
		// The college name is read back from the view and trimmed before it is passed on.
		et.Insert_data(this, "College Closing", tvcollegename.getText().toString().trim());
	}
}
