/*
 * Lists bank branches for the city named in the launching intent, reading them from a local
 * database helper, and hides both list layouts when the city has no branches.
 */
package com.ixmelin.design;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixmelin.R;
import com.ixmelin.adapter.Adapter_Bankbranch;
import com.ixmelin.data.Every_Time;
import com.ixmelin.databasehelper.DatabaseHelperforbankbranch;
import com.ixmelin.gettersetter.Bank;

import java.util.ArrayList;

public class Bank_Detail  extends BaseActivity{
	ListView listbank;
	Activity mactivity;
	LinearLayout llbank,llbanklist;
	ArrayList<Bank> arraybank;
	DatabaseHelperforbankbranch dbhbb;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank);
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setTitle("Bank Detail");
		mactivity=this;

		listbank  =findViewById(R.id.bankandhelpcenter_banklist);
		llbank=findViewById(R.id.bankandhelpcenter_llbank);
		llbanklist=findViewById(R.id.bankandhelpcenter_llbanklist);

		Intent intent=getIntent();
		// The "city" extra must be present, because the split below and the title both use it.
		String city=intent.getStringExtra("city");
		dbhbb=new DatabaseHelperforbankbranch(mactivity);
		new Every_Time().Insert_data(Bank_Detail.this,"Bank Branch",city);
		setTitle("Branches in "+city);
		// city name without the part in parentheses
		String[] city1 = city.split("\\(");
		arraybank=dbhbb.select_Bank(city1[0].trim());
		// llbank is only made visible here, so it depends on the layout's initial state when there
		// are rows.
		if(arraybank.size()>0)
		{
			listbank.setAdapter(new Adapter_Bankbranch(mactivity, arraybank));
			llbank.setVisibility(View.VISIBLE);
		}
		else
		{
			// With no rows, the title still names the city but both list containers are hidden.
			llbank.setVisibility(View.GONE);
			llbanklist.setVisibility(View.GONE);
		}
	}
}
