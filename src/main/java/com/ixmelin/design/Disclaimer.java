package com.ixmelin.design;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixmelin.R;
import com.ixmelin.constant.Constant;
import com.ixmelin.data.Every_Time;
import com.ixmelin.databasehelper.AppVersion;
import com.ixmelin.databasehelper.DatabaseHelper_Disclaimer;

/**
 * Opened after Splash1 and after Update. When the database is older than the app expects it starts
 * Update; otherwise it shows the disclaimer text from the database and a button that opens Home.
 */
public class Disclaimer extends BaseActivity {
	/**
	 * The disclaimer text, which CommonHTML shows for any page it does not know.
	 */
	public static String strWebforDashboard = "";
	/**
	 * The data version the app expects; Update records it after refilling the database.
	 */
	public static int AppVersionNo = Constant.App_VERSION;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (new AppVersion(this).Select_Detail() < AppVersionNo) {
			startActivity(new Intent(Disclaimer.this, Update.class));
			finish();
			return;
		}
		setContentView(R.layout.activity_disclaimer);
		setTitle("Disclaimer");
		new Every_Time().Insert_data(this, "Disclaimer", "");
		strWebforDashboard = new DatabaseHelper_Disclaimer(this).Select_Detail();
		setWebViewData(findViewById(R.id.disclaimer_web), strWebforDashboard);
		findViewById(R.id.disclaimer_btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Disclaimer.this, Home.class));
				finish();
			}
		});
	}
}
