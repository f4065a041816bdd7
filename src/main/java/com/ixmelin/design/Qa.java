/*
 * Hub screen for questions and answers. Four buttons open Ask_Que, My_Qa, Recent_QA and FAQ, and
 * four phone-number views open the dialer with the number that was tapped. onCreate logs the
 * visit, locks the screen to portrait and looks up all the views. It then applies an icon font
 * from the assets to the four icon views and attaches the click listeners.
 */
package com.ixmelin.design;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixmelin.R;
import com.ixmelin.data.Every_Time;

public class Qa extends BaseActivity
{
	Button btnmyqa,btnrecentqa,btnfaq,btnaskq;
	Typeface tf;
	TextView tvPhoneIcon1,tvPhoneValue1;
	TextView tvPhoneIcon2,tvPhoneValue2;
	TextView tvPhoneIcon3,tvPhoneValue3;
	TextView tvPhoneIcon4,tvPhoneValue4;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qa);
		
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setTitle("Question & Answer");
		
		Every_Time et = new Every_Time();		
		et.Insert_data(Qa.this, "QA", "");
		
		btnaskq = findViewById(R.id.qa_btn_askq);
		btnmyqa = findViewById(R.id.qa_btn_myq);
		btnrecentqa = findViewById(R.id.qa_btn_recent);
		btnfaq = findViewById(R.id.qa_btn_faq);
		
		tvPhoneIcon1 = findViewById(R.id.qa_tv_phone1_icon);
		tvPhoneValue1 = findViewById(R.id.qa_tv_phone1_value);
		
		tvPhoneIcon2 = findViewById(R.id.qa_tv_phone2_icon);
		tvPhoneValue2 = findViewById(R.id.qa_tv_phone2_value);
		
		tvPhoneIcon3 = findViewById(R.id.qa_tv_phone3_icon);
		tvPhoneValue3 = findViewById(R.id.qa_tv_phone3_value);
		
		tvPhoneIcon4 = findViewById(R.id.qa_tv_phone4_icon);
		tvPhoneValue4 = findViewById(R.id.qa_tv_phone4_value);
		
		// MaterialFont.ttf is loaded once from the app assets and shared by the four icon views,
		// which show glyphs from that font.
		tf = Typeface.createFromAsset(getAssets(), "MaterialFont.ttf");
		tvPhoneIcon1.setTypeface(tf);
		tvPhoneIcon2.setTypeface(tf);
		tvPhoneIcon3.setTypeface(tf);
		tvPhoneIcon4.setTypeface(tf);
		
		
		
		tvPhoneValue1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// Each listener reads the view's text at click time, so it dials whatever number
				// the view shows at that moment.
				phonecall(tvPhoneValue1.getText().toString());				
			}
		});
		
		tvPhoneValue2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				phonecall(tvPhoneValue2.getText().toString());				
			}
		});
		
		tvPhoneValue3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				phonecall(tvPhoneValue3.getText().toString());				
			}
		});
		
		tvPhoneValue4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				phonecall(tvPhoneValue4.getText().toString());				
			}
		});
		
		// The button listeners only start the target screen, and Qa stays on the back stack
		// beneath it.
		btnaskq.setOnClickListener(new Button.OnClickListener()
		{
			public void onClick(View v) 
			{
				Intent in = new Intent(Qa.this,Ask_Que.class);
				startActivity(in);
			}
		});
		
		btnmyqa.setOnClickListener(new Button.OnClickListener()
		{
			public void onClick(View v) 
			{
				Intent in = new Intent(Qa.this,My_Qa.class);
				startActivity(in);
			}
		});
		
		btnrecentqa.setOnClickListener(new Button.OnClickListener()
		{
			public void onClick(View v) 
			{
				Intent in = new Intent(Qa.this,Recent_QA.class);
				startActivity(in);
			}
		});
		
		btnfaq.setOnClickListener(new Button.OnClickListener()
		{
			public void onClick(View v) 
			{
				Intent in = new Intent(Qa.this,FAQ.class);
				startActivity(in);
			}
		});
		
	}
	
	/**
	 * ACTION_DIAL opens the dialer with the number filled in but does not place the call.
	 */
	void phonecall(String number)
	{
		Intent it = new Intent(Intent.ACTION_DIAL);
		// A plus sign is put before the text exactly as it reads; for example, the text 12345
		// becomes tel:+12345, and any spaces or a leading plus in the text pass through unchanged.
		it.setData(Uri.parse("tel:+"+number));
		startActivity(it);
	}
}
