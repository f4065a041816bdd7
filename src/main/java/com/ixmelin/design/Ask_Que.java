/*
 * Lets a registered user type a question and submit it to a SOAP service with their stored
 * registration details. onCreate loads the registration rows; if there are none, a dialog that
 * cannot be cancelled sends the user to Registration. The Ask button hides the keyboard and checks
 * the input length and connectivity. It then asks for confirmation and only after that starts
 * DownloadWebPageTask. That task builds the request from the saved question text and the first
 * registration row. On a non-empty response it clears the field and closes the screen, while on an
 * empty one it keeps the question for another try.
 */
package com.ixmelin.design;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ixmelin.R;
import com.ixmelin.constant.Constant;
import com.ixmelin.data.Every_Time;
import com.ixmelin.databasehelper.DatabaseHelper_Registration;
import com.ixmelin.gettersetter.GetterSetter_Registration;
import com.ixmelin.util.Utility;

import java.io.IOException;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class Ask_Que extends BaseActivity {
	EditText edque;
	Button btnask;
	Activity mactivity;
	/**
	 * Loads the locally stored registration; DownloadWebPageTask reads the asker's details from
	 * the first row.
	 */
	DatabaseHelper_Registration dbhr;
	ArrayList<GetterSetter_Registration> gsr;
	InputMethodManager inputMethodManager;
	String NAMESPACE="",URL="",SOAP_ACTION="",METHOD_NAME="";
	private String webResponse = "";
	/**
	 * Snapshot of the typed text, taken before the confirmation dialog and read by the background
	 * task.
	 */
	String question="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_askq);


		NAMESPACE = getResources().getString(R.string.NAMESPACE);
		URL = getResources().getString(R.string.URL);
		// The action is the namespace text followed directly by the insert method name.
		SOAP_ACTION = getResources().getString(R.string.NAMESPACE)	+ getResources().getString(R.string.METHOD_Question_Insert);
		METHOD_NAME =getResources().getString(R.string.METHOD_Question_Insert);	

		setTitle("Ask Question");
		mactivity=this;


		dbhr=new DatabaseHelper_Registration(mactivity);
		// Loaded once per creation, so a registration saved after this screen opened is not seen
		// until the screen is opened again.
		gsr=dbhr.Select_Detail();
		// Passes an empty third argument, since no item id applies here.
		new Every_Time().Insert_data(Ask_Que.this,"Ask Question","");

		// Without a registration the dialog, which Back does not cancel, sends the user to
		// Registration, but the rest of onCreate still runs.
		if(gsr.size()==0)
		{
			new AlertDialog.Builder(mactivity)
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setMessage("For Q&A Registration is compulsory")
			.setCancelable(false)

			.setPositiveButton("OK",
					new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					Intent intent=new Intent(Ask_Que.this, Registration.class);
					startActivity(intent);
					finish();
				}

			}).show();

		}


		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		edque=findViewById(R.id.askq_ed_que);
		btnask=findViewById(R.id.askq_btn_ask);
		inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

		btnask.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Hides the soft keyboard first, so it does not cover the dialogs shown next.
				inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
				// Requires at least three characters, counting spaces: "ab" is rejected and "abc"
				// passes.
				if(edque.getText().toString().length()>2)
				{
					if (Utility.isOnline(mactivity)) {
						// Captured at the tap, so edits made while the confirmation dialog is open
						// are not sent.
						question=edque.getText().toString();

						new AlertDialog.Builder(mactivity)
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setMessage("Are you sure to ask this question?")

						.setPositiveButton("Yes",
								new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int which)
							{
								// The request starts only on Yes; No just dismisses the dialog.
								new DownloadWebPageTask().execute();
							}

						}).setNegativeButton("No", null).show();
					} 
					else
					{
						AlertDialog.Builder builder = new AlertDialog.Builder(mactivity);
						builder.setMessage("Connection Problem\nCheck Your Internet Connection");
						builder.setPositiveButton("OK", null);
						builder.setCancelable(true);
						// This later setPositiveButton call replaces the earlier "OK" button, so
						// the only button reads "Ok" and closes the screen.
						builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								finish();
							}
						});
						builder.create().show();

					}
				}
				else {
					// Input that is too short only shows a notice, and the typed text is kept.
					AlertDialog.Builder builder = new AlertDialog.Builder(mactivity);
					builder.setMessage("Ask proper question");
					builder.setPositiveButton("OK", null);
					builder.setCancelable(true);
					builder.create().show();

				}
			}
		});
	}
	private class DownloadWebPageTask extends
	AsyncTask<String, Void, String> {
		ProgressDialog progDailog;

		@Override
		protected void onPreExecute() {
			// this is executed on the main thread before the task is executed.
			super.onPreExecute();

			// The spinner cannot be cancelled and stays until onPostExecute dismisses it.
			progDailog = new ProgressDialog(mactivity);
			progDailog.setMessage("Loading...");
			progDailog.setIndeterminate(false);
			progDailog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progDailog.setCancelable(false);
			progDailog.show();
		}

		@Override
		protected String doInBackground(String... arg0) {
			// this is executed on a background thread
			SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);

			// Each property name must match a parameter of the service method; values are sent as
			// strings.
			PropertyInfo propertyinfo_question = new PropertyInfo();
			propertyinfo_question.setName("QuestionOriginal");
			propertyinfo_question.setValue(question);
			propertyinfo_question.setType(String.class);
			Request.addProperty(propertyinfo_question);

			PropertyInfo propertyinfo_askedByname = new PropertyInfo();
			propertyinfo_askedByname.setName("AskedByName");
			// Joins name and city with a comma and no space, e.g. name "A" and city "B" give
			// "A,B".
			propertyinfo_askedByname.setValue(gsr.get(0).getName().toString()+","+gsr.get(0).getCity().toString());
			propertyinfo_askedByname.setType(String.class);
			Request.addProperty(propertyinfo_askedByname);

			PropertyInfo propertyinfo_askedbyimobileno = new PropertyInfo();
			propertyinfo_askedbyimobileno.setName("AskedByMobileNo");
			propertyinfo_askedbyimobileno.setValue(gsr.get(0).getMobile().toString());
			propertyinfo_askedbyimobileno.setType(String.class);
			Request.addProperty(propertyinfo_askedbyimobileno);

			PropertyInfo propertyinfo_askedbyimobileEmail = new PropertyInfo();
			propertyinfo_askedbyimobileEmail.setName("AskedByEmail");
			propertyinfo_askedbyimobileEmail.setValue(gsr.get(0).getEmail().toString());
			propertyinfo_askedbyimobileEmail.setType(String.class);
			Request.addProperty(propertyinfo_askedbyimobileEmail);


			PropertyInfo propertyinfo_askedbyimobileIMEI = new PropertyInfo();
			// Sends the IMEI value stored with the registration; nothing is read from the device
			// here.
			propertyinfo_askedbyimobileIMEI.setName("AskedByIMEI");
			propertyinfo_askedbyimobileIMEI.setValue(gsr.get(0).getIMEI().toString());
			propertyinfo_askedbyimobileIMEI.setType(String.class);
			Request.addProperty(propertyinfo_askedbyimobileIMEI);


			PropertyInfo propertyinfo_appName = new PropertyInfo();
			propertyinfo_appName.setName("AppName");
			propertyinfo_appName.setValue(Constant.AppName);
			propertyinfo_appName.setType(String.class);
			Request.addProperty(propertyinfo_appName);


			// Platform is always the literal "Android", and AppName comes from Constant.AppName.
			PropertyInfo propertyinfo_platform = new PropertyInfo();
			propertyinfo_platform.setName("Platform");
			propertyinfo_platform.setValue("Android");
			propertyinfo_platform.setType(String.class);
			Request.addProperty(propertyinfo_platform);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(Request);
			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
			try {
				// Failures are only printed and leave webResponse "", which onPostExecute reports.
				androidHttpTransport.call(SOAP_ACTION, envelope);
				// String.valueOf turns any returned value into text, a null one included, so only
				// a caught exception leaves webResponse empty.
				webResponse = String.valueOf(envelope.getResponse());
			} catch (IOException e) {
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			}

			return webResponse;
		}

		@Override
		protected void onPostExecute(String result) {
			progDailog.dismiss();
			// this is executed on the main thread after the process is over
			// update your UI here
			if (result.length() == 0) {
				// The question stays on the screen, to be sent again.
				Toast.makeText(mactivity.getBaseContext(), "Connection Problem\nCheck Your Internet Connection", Toast.LENGTH_SHORT).show();
				return;
			}
			Toast.makeText(mactivity.getBaseContext(), "Thank You..", Toast.LENGTH_SHORT).show();

			// Clears the field before finishing, so nothing is left over if the activity stays in
			// the back stack.
			edque.setText("");
			finish();
		}
	}
}
