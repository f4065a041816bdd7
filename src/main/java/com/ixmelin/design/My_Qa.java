/*
 * Shows the questions the service holds for this device, and opens the answer screen for a tapped
 * one. onCreate reads the SOAP namespace, endpoint and method name from string resources, logs the
 * visit and wires the list click handler. Only when Utility.isOnline reports a connection does it
 * start DownloadWebPageTask; otherwise a dialog's OK button closes the screen. The task calls the
 * service off the main thread with the app name and Home.imei. Back on the main thread it turns
 * the returned JSON array into GetterSetter_Myqa rows and shows them through Myqa_Adapter.
 * onCreate sets the four SOAP fields before starting the task, and the task reads them on its
 * worker thread.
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

public class My_Qa extends BaseActivity
{
	Activity mactivity;
	
	/**
	 * These are set from resources in onCreate before the task starts, and doInBackground reads
	 * them from the worker thread.
	 */
	String NAMESPACE = "";
	String URL = "";
	String SOAP_ACTION = "";
	String METHOD_NAME = "";
	/**
	 * Holds the last reply text and is overwritten only when a reply arrives, so a failed call
	 * returns what it already held, which is "" on the first run.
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
		setContentView(R.layout.activity_myqa);
		setTitle("My Questions");
		
		mactivity = this;
		
		NAMESPACE = getResources().getString(R.string.NAMESPACE);
		URL = getResources().getString(R.string.URL);
		// The SOAP action is the namespace text followed directly by the method name;
		// doInBackground sends it with the call.
		SOAP_ACTION = getResources().getString(R.string.NAMESPACE) + getResources().getString(R.string.METHOD_Question_SelectByIMEI);
		METHOD_NAME = getResources().getString(R.string.METHOD_Question_SelectByIMEI);
		
		Every_Time et = new Every_Time();		
		et.Insert_data(mactivity, "My Q&A", "");
		
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		list = findViewById(R.id.myqa_list);
		
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int index, long arg3) 
			{
				// Each row keeps its question id in a TextView, so the id is read back from the
				// tapped view rather than worked out from the position.
				TextView tvid = v.findViewById(R.id.myqa_row_qid);
				String id = tvid.getText().toString();
				
				
				Intent in = new Intent(My_Qa.this,Answer.class);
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
			
			// It uses the activity as context and cannot be cancelled, so the user waits until
			// onPostExecute dismisses it.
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
			
			// The request carries two string properties: AppName from Constant, and the device
			// IMEI kept in Home.imei.
			PropertyInfo pi = new PropertyInfo();
			pi.setName("AppName");
			pi.setValue(Constant.AppName);
			pi.setType(String.class);
			request.addProperty(pi);						
			
			PropertyInfo pi0= new PropertyInfo();
			pi0.setName("IMEI");
			pi0.setValue(Home.imei);
			pi0.setType(String.class);
			request.addProperty(pi0);
			
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			// Set for compatibility with the encoding a .NET web service expects.
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			HttpTransportSE httpTransport = new HttpTransportSE(URL);

			try 
			{
				// Transport and XML parse errors are only printed, and execution still goes on to
				// read the response from the envelope.
				httpTransport.call(SOAP_ACTION, envelope);
			} 
			catch (IOException e)
			{
				e.printStackTrace();
			} catch (XmlPullParserException e)
			{
				e.printStackTrace();
			}

			SoapPrimitive response = null;
			
			try
			{
				// The cast expects the service to answer with one primitive value, the JSON text
				// that onPostExecute parses.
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
			// The dialog is dismissed first, so the spinner goes away even when the parsing below
			// fails.
			progDailog.dismiss();
			
			ArrayList<GetterSetter_Myqa> gsmyqa = new ArrayList<GetterSetter_Myqa>();
			
			JSONArray subjectArray = null;
			try
			{
				// Any parse failure, including the empty string, leaves subjectArray null, and the
				// list then gets an empty adapter.
				subjectArray = new JSONArray(result);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
			// The null check sits in the loop condition, so a failed parse runs the loop zero
			// times.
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
					
					// A row without QuestionID or QuestionOriginal throws JSONException and is
					// left out, while the other rows still load.
					String qid = jsonObject.getString("QuestionID");
					gset.setQid(qid);
					
					String qname = jsonObject.getString("QuestionOriginal");
					
					// the service sends the text "null" for an empty question
					if(qname.equalsIgnoreCase("null"))
					{
						gset.setQname("Q.");
					}
					else
					{
						// For example, QuestionOriginal "How often?" is shown as "Q. How often?".
						gset.setQname("Q. "+qname);
					}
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
