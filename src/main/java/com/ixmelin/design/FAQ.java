package com.ixmelin.design;

import android.os.Bundle;

import com.ixmelin.R;
import com.ixmelin.data.Every_Time;
import com.ixmelin.databasehelper.DataBaseHelperHTML;

/**
 * Shows the MST_HTML "faq" page, as CommonHTML does for its pages.
 */
public class FAQ extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commonhtml);
		setTitle("FAQ");
		new Every_Time().Insert_data(this, "FAQ", "");
		setWebViewData(findViewById(R.id.admission_web), new DataBaseHelperHTML(this).getHTML("faq"));
	}
}
