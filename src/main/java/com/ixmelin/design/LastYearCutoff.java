/*
 * Lets the user enter a merit number and pick a category, college type and branch, then opens
 * College_List with those choices. Picking a real branch loads its specializations from
 * DatabaseHelperSpe into arraybranch and into the shared static branch_value, and shows them in a
 * card. The Show button checks branch_value before launching. The All and Clear radio buttons
 * refill or empty branch_value. Show converts the category label to a rank key and the college
 * type to "All", "1" or "2" before passing them as extras. Pressing back runs Advertise.disp_ad()
 * and finishes.
 */
package com.ixmelin.design;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.cardview.widget.CardView;

import com.ixmelin.R;
import com.ixmelin.adapter.Branch_Adapter;
import com.ixmelin.advertise.Advertise;
import com.ixmelin.data.Every_Time;
import com.ixmelin.databasehelper.DatabaseHelperSpe;
import com.ixmelin.gettersetter.GetterSetter_Branch;

import java.util.ArrayList;
import java.util.List;

public class LastYearCutoff extends BaseActivity {
	EditText edmeritno;
	Spinner spcategory, spcollegetype, spbranch;
	/**
	 * Holds the last merit number parsed by Show. It stays 0 until then, and keeps its old value
	 * when Show finds the field empty.
	 */
	long meritno_value = 0L;
	String category_value = "", collegetype_value = "";
	ActionBar actionBar;
	int boardid = 1;
	Button btnshow, btnreset;
	TextView tvmeritno, tvcategory, tvcollegetype;
	CardView llspe;
	ListView listbranch;

	/**
	 * Public and static, so it is shared by every instance and can be reached from other classes;
	 * onCreate replaces it with a fresh list each time the activity is created.
	 */
	public static List<String> branch_value;
	DatabaseHelperSpe dbhb;
	/**
	 * Rows from the last select_spe query; it stays null until an item other than "Select Branch"
	 * has been picked.
	 */
	ArrayList<GetterSetter_Branch> arraybranch;
	RadioButton rball, rbclear;
	Activity mactivity;
	InputMethodManager inputMethodManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cutoff);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setTitle("Search Cutoff");

		actionBar = this.getSupportActionBar();
		branch_value = new ArrayList<>();
		mactivity = this;
		// Passes the action bar title, trimmed, to Every_Time, so it relies on setTitle above
		// having run first.
		new Every_Time().Insert_data(LastYearCutoff.this, actionBar.getTitle().toString().trim(), "");
		edmeritno = findViewById(R.id.cbselection_ed_meritno);
		spcategory = findViewById(R.id.cbselection_sp_category1);
		spcollegetype = findViewById(R.id.cbselection_sp_collegetype1);

		ArrayAdapter<CharSequence> adapter22 = ArrayAdapter.createFromResource(this, R.array.CollegeType, R.layout.simple_spinner_item);
		adapter22.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
		spcollegetype.setAdapter(adapter22);

		ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.Category, R.layout.simple_spinner_item);
		adapter2.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
		spcategory.setAdapter(adapter2);

		spbranch = findViewById(R.id.cbselection_sp_branch);

		btnshow = findViewById(R.id.cbselection_btn_show);
		btnreset = findViewById(R.id.cbselection_btn_reset);
		listbranch = findViewById(R.id.cbselection_branch_list);
		tvmeritno = findViewById(R.id.cbselection_tv_meritno);
		tvcategory = findViewById(R.id.cbselection_tv_category1);
		tvcollegetype = findViewById(R.id.cbselection_tv_collegetype);
		llspe = findViewById(R.id.cbselection_ll_spe);
		rball = findViewById(R.id.radioall);
		rbclear = findViewById(R.id.radioclear);

		edmeritno.setText("1");
		// Puts the cursor after the one-character default text; index 1 matches the length of "1".
		edmeritno.setSelection(1);

		dbhb = new DatabaseHelperSpe(this);
		spbranch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {

				// Picking the placeholder hides the specialization card and empties branch_value.
				// Any other item maps the branch name, ignoring case, to a numeric type for
				// select_spe: for example "Computer" gives 7. Any name not listed falls back to
				// 166.
				if (!spbranch.getSelectedItem().toString()
						.equalsIgnoreCase("Select Branch")) {
					int pg_type = 0;

					String branch = spbranch.getSelectedItem().toString();
					if (branch.equalsIgnoreCase("Bio-Medical"))
						pg_type = 3;
					else if (branch.equalsIgnoreCase("Chemical"))
						pg_type = 5;
					else if (branch.equalsIgnoreCase("Civil"))
						pg_type = 6;
					else if (branch.equalsIgnoreCase("Computer"))
						pg_type = 7;
					else if (branch.equalsIgnoreCase("EC"))
						pg_type = 11;
					else if (branch.equalsIgnoreCase("Environment"))
						pg_type = 13;
					else if (branch.equalsIgnoreCase("IT"))
						pg_type = 16;
					else if (branch.equalsIgnoreCase("IC"))
						pg_type = 17;
					else if (branch.equalsIgnoreCase("Mechanical"))
						pg_type = 19;
					else if (branch.equalsIgnoreCase("Mechatronic"))
						pg_type = 20;
					else if (branch.equalsIgnoreCase("Metallurgical"))
						pg_type = 21;
					else if (branch.equalsIgnoreCase("Electrical"))
						pg_type = 9;
					else
						pg_type = 166;

					// Rebuilds branch_value from the new query, so every returned specialization
					// starts out selected, which matches the All radio button checked below.
					branch_value.clear();
					arraybranch = dbhb.select_spe(pg_type);
					for (int i = 0; i < arraybranch.size(); i++) {
						branch_value.add(arraybranch.get(i).getBranchname());
					}

					listbranch.setAdapter(new Branch_Adapter(mactivity,
							arraybranch, listbranch));
					llspe.setVisibility(View.VISIBLE);

					// setChecked does not fire rball's click listener; the list was already filled
					// above, so nothing more is needed.
					rball.setChecked(true);
				} else {
					branch_value.clear();
					llspe.setVisibility(View.GONE);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		btnreset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Restores the defaults. branch_value is also cleared here directly, because
				// setSelection(0) only reaches the item-selected listener when the position
				// actually changes.
				rball.setChecked(true);
				edmeritno.setText("1");
				spcategory.setSelection(0);
				spcollegetype.setSelection(0);
				spbranch.setSelection(0);
				branch_value.clear();
			}
		});
		edmeritno.requestFocus(0);
		btnshow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Checks run in order: merit text present, then a real branch chosen, then at
				// least one name in branch_value. The first check that fails shows its own dialog,
				// and nothing is launched.
				if (edmeritno.getText().toString().length() > 0) {
					meritno_value = Long.parseLong(edmeritno.getText()
							.toString());
					category_value = spcategory.getSelectedItem().toString();
					// Maps category labels to rank keys: OPEN to OpenRank, EWS to EWSRank, SEBC to
					// SebcRank, SC to SCRank. Any other label becomes STRank.
					if (category_value.equalsIgnoreCase("OPEN")) {
						category_value = "OpenRank";
					} else if (category_value.equalsIgnoreCase("EWS")) {
						category_value = "EWSRank";
					} else if (category_value.equalsIgnoreCase("SEBC")) {
						category_value = "SebcRank";
					} else if (category_value.equalsIgnoreCase("SC")) {
						category_value = "SCRank";
					} else
						category_value = "STRank";
					collegetype_value = spcollegetype.getSelectedItem()
							.toString();
					// "All" is kept, "Gov." becomes "1", and every other label becomes "2".
					if (collegetype_value.equalsIgnoreCase("All")) {
						collegetype_value = "All";
					} else if (collegetype_value.equalsIgnoreCase("Gov.")) {
						collegetype_value = "1";

					} else {
						collegetype_value = "2";
					}

					if (!spbranch.getSelectedItem().toString()
							.equalsIgnoreCase("Select Branch")) {
						if (branch_value.size() > 0) {
							// Only the merit number, rank key and college type go into the intent;
							// the chosen specializations are not added as extras and stay in the
							// static branch_value.
							Intent intent = new Intent(LastYearCutoff.this,
									College_List.class);
							intent.putExtra("MeritNO", meritno_value);
							intent.putExtra("Category_value", category_value);

							intent.putExtra("CollegeType", collegetype_value);

							startActivity(intent);
						} else {
							AlertDialog.Builder builder = new AlertDialog.Builder(
									mactivity);
							builder.setMessage("Select any Specialization");
							builder.setPositiveButton("OK", null);
							builder.setCancelable(true);
							builder.create().show();
						}
					} else {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								mactivity);
						builder.setMessage("Select Branch");
						builder.setPositiveButton("OK", null);
						builder.setCancelable(true);
						builder.create().show();
					}

				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							mactivity);
					builder.setMessage("Enter Merit No.");
					builder.setPositiveButton("OK", null);
					builder.setCancelable(true);
					builder.create().show();
				}
				// Runs after every Show press, even when a dialog was shown instead of launching.
				// It logs meritno_value and the raw spinner labels joined by "$". With an empty
				// merit field the value is whatever was parsed last, or 0.
				Every_Time t = new Every_Time();
				t.Insert_data(mactivity, "Cutoff Show", "$"
						+ meritno_value + "$"
						+ spcategory.getSelectedItem().toString() + "$"
						+ spcollegetype.getSelectedItem().toString());

			}
		});

		rball.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Refills branch_value with every name from the last query and sets a new adapter
				// so the rows are redrawn.
				branch_value.clear();
				for (int i = 0; i < arraybranch.size(); i++) {
					branch_value.add(arraybranch.get(i).getBranchname());

				}
				listbranch.setAdapter(new Branch_Adapter(mactivity, arraybranch,
						listbranch));

			}
		});
		rbclear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empties the selection but keeps the same rows, so the list still shows every
				// specialization.
				branch_value.clear();
				listbranch.setAdapter(new Branch_Adapter(mactivity, arraybranch,
						listbranch));

			}
		});

	}

	@Override

	public void onBackPressed() {

		// Runs the advert call before closing the screen with finish().
		Advertise add = new Advertise();
		add.disp_ad();

		finish();
	}
}
