/*
 * Lists the recent questions the service returns for this app, and opens the answer screen for a
 * tapped one. onCreate reads the SOAP settings for the recent-question method from resources, logs
 * the visit and sets the item click handler. When online it starts DownloadWebPageTask; offline, a
 * dialog's OK button closes the screen. The task sends only the app name, with no device id.
 * onPostExecute then builds GetterSetter_Myqa rows from the JSON array and shows them through
 * Myqa_Adapter.
 */
package com.ixmelin.design;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixmelin.R;
import com.ixmelin.adapter.Myqa_Adapter;
import com.ixmelin.constant.Constant;
import com.ixmelin.data.Every_Time;
import com.ixmelin.gettersetter.GetterSetter_Myqa;
import com.ixmelin.util.Utility;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class Recent_QA extends BaseActivity
{
	Activity mactivity;
	
	String NAMESPACE = "";
	String URL = "";
	String SOAP_ACTION = "";
	String METHOD_NAME = "";
	/**
	 * Overwritten only when a reply arrives, so a failed call returns the earlier value, which is
	 * "" on the first run.
	 */
	private String webResponse = "";
	/**
	 * Shared across loop iterations in onPostExecute; it holds the row object currently being
	 * read.
	 */
	JSONObject jsonObject = null;
	
	ListView list;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// This reuses the activity_myqa layout, so the list and row ids below are the myqa ones.
		setContentView(R.layout.activity_myqa);
		setTitle("Recent Questions");
		
		mactivity = this;
		
		NAMESPACE = getResources().getString(R.string.NAMESPACE);
		URL = getResources().getString(R.string.URL);
		// The SOAP action is the namespace text followed directly by the method name.
		SOAP_ACTION = getResources().getString(R.string.NAMESPACE) + getResources().getString(R.string.METHOD_Question_SelectRecent);
		METHOD_NAME = getResources().getString(R.string.METHOD_Question_SelectRecent);
		
		Every_Time et = new Every_Time();		
		et.Insert_data(mactivity, "Recent Question", "");
		
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		list = findViewById(R.id.myqa_list);
		
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int index, long arg3) 
			{
				// The question id is read from the tapped row's hidden field rather than from the
				// list position.
				TextView tvid = v.findViewById(R.id.myqa_row_qid);
				String id = tvid.getText().toString();
				
				
				Intent in = new Intent(Recent_QA.this,Answer.class);
				// Answer receives the id as a String extra under the key "QID".
				in.putExtra("QID", id);
				startActivity(in);
			}
		});
		
		if (Utility.isOnline(mactivity))
		{
			new DownloadWebPageTask().execute();
		}
		else
		{
			AlertDialog alertDialog = new AlertDialog.Builder(mactivity).setIcon(android.R.drawable.ic_dialog_alert)
			 .setMessage("Connection Problem\nCheck Your Internet Connection")
		        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int which) {
		                finish();    
		            }

		        })
		        
		        .show();
		}
	}
	
	private class DownloadWebPageTask extends AsyncTask<String, Void, String> 
	{
		ProgressDialog progDailog;
		 
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			
			// It cannot be cancelled, so the user waits until onPostExecute dismisses it.
			progDailog = new ProgressDialog(mactivity);
            progDailog.setMessage("Loading...");
            progDailog.setIndeterminate(false);
            progDailog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progDailog.setCancelable(false);
            progDailog.show();
		}

		@Override
		protected String doInBackground(String... params)
		{
			SoapObject request= new SoapObject(NAMESPACE, METHOD_NAME);
			
			PropertyInfo pi = new PropertyInfo();
			pi.setName("AppName");
			// AppName is the only property sent, and the request carries no device identifier.
			pi.setValue(Constant.AppName);
			pi.setType(String.class);
			request.addProperty(pi);						
			
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			HttpTransportSE httpTransport = new HttpTransportSE(URL);

			try {
				// Transport and XML parse errors are only printed, and execution continues to read
				// the envelope.
				httpTransport.call(SOAP_ACTION, envelope);
			} catch (IOException e)
			{
				e.printStackTrace();
			} catch (XmlPullParserException e)
			{
				e.printStackTrace();
			}

			SoapPrimitive response = null;
			
			try
			{
				// The cast expects one primitive value holding the JSON array text.
				response = (SoapPrimitive) envelope.getResponse();
			}
			catch (SoapFault e)
			{
				e.printStackTrace();
			}

			// With no reply, webResponse stays "", which parses to no rows.
			if (response != null) {
				webResponse = response.toString();
			}
			
			return  webResponse;
		}

		@Override
		protected void onPostExecute(String result)
		{
			// The dialog is dismissed before parsing, so it closes whatever the reply holds.
			progDailog.dismiss();			
			
			ArrayList<GetterSetter_Myqa> gsmyqa = new ArrayList<GetterSetter_Myqa>();
			
			JSONArray subjectArray = null;
			try
			{
				// An empty or malformed reply leaves subjectArray null, and the list then gets an
				// empty adapter.
				subjectArray = new JSONArray(result);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
			// The null check in the loop condition skips the loop when parsing failed.
			for (int i = 0; subjectArray != null && i < subjectArray.length(); i++)
			{
				try {
					jsonObject = subjectArray.getJSONObject(i); } catch (JSONException e)
				{
					e.printStackTrace();
				}
				try 
				{
					GetterSetter_Myqa gset = new GetterSetter_Myqa();
					
					// A row without QuestionID or QuestionModified throws JSONException and is
					// skipped, while the other rows still load.
					String qid = jsonObject.getString("QuestionID");
					gset.setQid(qid);
					
					// The shown text comes from QuestionModified and is prefixed as it is; for
					// example, "What dose?" becomes "Q. What dose?".
					String qname = jsonObject.getString("QuestionModified");
					gset.setQname("Q. "+qname);
					
					gsmyqa.add(gset);
					
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
			
			// A new adapter replaces the list contents each time the task finishes.
			Myqa_Adapter myq = new Myqa_Adapter(mactivity, gsmyqa);
			list.setAdapter(myq);
		}
	}	
}
