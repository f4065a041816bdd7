/*
 * Reads the required "city" extra, strips its count suffix to look up that city's help centres,
 * and fills the ListView of the shared bank layout with them; when the lookup finds none, both
 * list containers are hidden instead.
 */
package com.ixmelin.design;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixmelin.R;
import com.ixmelin.adapter.Adapter_Helpcenter;
import com.ixmelin.data.Every_Time;
import com.ixmelin.databasehelper.DatabaseHelperforHelpcenter;
import com.ixmelin.gettersetter.Helpcenter;

import java.util.ArrayList;

/**
 * Lists the help centres of the city passed in the "city" extra, as Bank_Detail does for banks.
 */
public class HelpCenter_Detail extends BaseActivity {
	ListView listhelpcenter;
	LinearLayout llhelpcenter, llhelpcenterlist;
	ArrayList<Helpcenter> arrayhelpcenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the bank screen's layout, so the view ids below are the bank ones.
		setContentView(R.layout.activity_bank);
		listhelpcenter = findViewById(R.id.bankandhelpcenter_banklist);
		llhelpcenter = findViewById(R.id.bankandhelpcenter_llbank);
		llhelpcenterlist = findViewById(R.id.bankandhelpcenter_llbanklist);
		String city = getIntent().getStringExtra("city");
		new Every_Time().Insert_data(HelpCenter_Detail.this, "Help Center", city);
		// The title keeps the raw extra, count included: CitiesTest expects "Cyber Centers in
		// Surat (2)".
		setTitle("Cyber Centers in " + city);
		// "Abc (3)" is looked up as "Abc"
		arrayhelpcenter = new DatabaseHelperforHelpcenter(this).select_helpcenter(city.split("\\(")[0].trim());
		// An empty result, as for "Vadodara (0)" in CitiesTest, hides both containers and sets no
		// adapter.
		if (arrayhelpcenter.size() > 0) {
			listhelpcenter.setAdapter(new Adapter_Helpcenter(this, arrayhelpcenter));
			llhelpcenter.setVisibility(View.VISIBLE);
		} else {
			llhelpcenter.setVisibility(View.GONE);
			llhelpcenterlist.setVisibility(View.GONE);
		}
	}
}
