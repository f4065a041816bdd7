/*
 * Wires each dashboard button to the screen it starts, and stores the device id in imei before any
 * button can be tapped, so screens that read Home.imei find it set.
 */
package com.ixmelin.design;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixmelin.R;
import com.ixmelin.data.Every_Time;
import com.ixmelin.util.Utility;

/**
 * The dashboard: one button for each screen that no other screen opens.
 */
public class Home extends BaseActivity {
	/**
	 * This device's id, which My_Qa sends to the web service.
	 */
	public static String imei = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		// Home is the top screen, so its action bar offers no up arrow.
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		imei = Utility.getIMEI(this);
		new Every_Time().Insert_data(this, "Home", "");
		open(R.id.home_btn_allcollege, All_College.class, null);
		open(R.id.home_btn_allbranches, All_Branches.class, null);
		open(R.id.home_btn_alluniversity, All_University.class, null);
		open(R.id.home_btn_cutoff, LastYearCutoff.class, null);
		// The three CommonHTML buttons start the same activity and differ only in the "From"
		// extra.
		open(R.id.home_btn_keydates, CommonHTML.class, "Key Dates");
		open(R.id.home_btn_meritunderstanding, CommonHTML.class, "Merit Understanding");
		open(R.id.home_btn_disclaimer, CommonHTML.class, "Disclaimer");
		open(R.id.home_btn_bank, CityforBank.class, null);
		open(R.id.home_btn_helpcenter, CityforHelpcenter.class, null);
		open(R.id.home_btn_qa, Qa.class, null);
		open(R.id.home_btn_news, Latest_News.class, null);
		open(R.id.home_btn_about, DeveloperActivity.class, null);
	}

	/**
	 * Registers a listener that starts a new screen on each tap while Home stays open beneath it.
	 * The parameters are final because the anonymous listener captures them.
	 */
	private void open(int buttonId, final Class<?> screen, final String from) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Home.this, screen);
				if (from != null) {
					intent.putExtra("From", from);
				}
				startActivity(intent);
			}
		});
	}
}
