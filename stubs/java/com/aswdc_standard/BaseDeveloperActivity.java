/*
 * Stand-in for the maker's own library (com.aswdc_standard), which may not be used here.
 */
package com.aswdc_standard;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aswdc_standard.custom_interface.OnDbUpdateClick;

/**
 * An about screen: the app's description, two credits and a button that updates the database.
 */
public class BaseDeveloperActivity extends StandardActivity {
	protected String packageName, description, firstCredit, secondCredit;
	protected OnDbUpdateClick onDbUpdateClick;

	/**
	 * Keeps the screen's details and returns the Bundle that onCreate receives.
	 */
	public Bundle setDeveloperScreenDetail(String packageName, String description, String firstCredit, String secondCredit, OnDbUpdateClick onDbUpdateClick) {
		this.packageName = packageName;
		this.description = description;
		this.firstCredit = firstCredit;
		this.secondCredit = secondCredit;
		this.onDbUpdateClick = onDbUpdateClick;
		return savedState;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("About");
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		for (String text : new String[]{description, firstCredit, secondCredit}) {
			TextView view = new TextView(this);
			view.setText(text);
			layout.addView(view);
		}
		Button update = new Button(this);
		update.setText("Update");
		update.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onDbUpdateClick.onUpdate();
			}
		});
		layout.addView(update);
		setContentView(layout);
	}
}
