/*
 * Loads one news item by its id and shows its title and text. onCreate reads the SOAP settings
 * from resources, logs the visit and installs MyExceptionHandler as the default uncaught-exception
 * handler for every thread. It then reads the "id" int extra and, when online, starts
 * DownloadWebPageTask; offline, a dialog's OK button closes the screen. The task sends the id to
 * the service in the background, then fills the title and text views from the first object of the
 * returned JSON array. mactivity is static, so it always refers to the most recently created
 * instance.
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
import android.widget.TextView;

import com.ixmelin.R;
import com.ixmelin.data.Every_Time;
import com.ixmelin.util.Utility;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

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

public class News_Detail extends BaseActivity 
{
	static Activity mactivity;
	
	TextView tvscreentitle,tvtitle,tvdetail;
	
	JSONObject jsonObject = null;
	
	String NAMESPACE = "";
	String URL = "";
	String SOAP_ACTION = "";
	String METHOD_NAME = "";
	private String webResponse = "";
	/**
	 * Read from the launching intent; it is 0 when the extra is missing, and 0 is then still sent
	 * to the service.
	 */
	int newsid = 0;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_detail);
		
		NAMESPACE = getResources().getString(R.string.NAMESPACE);
		URL = getResources().getString(R.string.URL);
		SOAP_ACTION = getResources().getString(R.string.NAMESPACE) + getResources().getString(R.string.METHOD_News_SelectByPK);
		METHOD_NAME = getResources().getString(R.string.METHOD_News_SelectByPK);
		
		setTitle("News Detail");
		
		mactivity = this;
		
		Every_Time et = new Every_Time();		
		et.Insert_data(mactivity, "News Detail", "");
		
		// The handler records the default handler that is in place when it is constructed, so it
		// is created before this call replaces that handler.
		Thread.setDefaultUncaughtExceptionHandler(new News_Detail.MyExceptionHandler(News_Detail.this, Disclaimer.class));
		
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		newsid = mactivity.getIntent().getIntExtra("id", 0);
		
		
		tvscreentitle = findViewById(R.id.newsdetail_tv_screentitle);		
		tvtitle = findViewById(R.id.newsdetail_tv_title);
		tvdetail = findViewById(R.id.newsdetail_tv_detail);
		
		
		
		if (Utility.isOnline(mactivity))
		{
			new DownloadWebPageTask().execute();
		}
		else
		{
			AlertDialog.Builder alert=new AlertDialog.Builder(mactivity);
			alert.setMessage("Connection Problem\nCheck Your Internet Connection");
			alert.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog,
								int which) {

							finish();
						}

					});
			// With cancelable set, the back key only closes the dialog and leaves the screen open;
			// only OK finishes the activity.
			alert.setCancelable(true);
			alert.create().show();

		}
	}

/**
 * Writes the full stack trace to standard error, finishes the activity that created it and hands
 * the exception on to the handler that was installed before it.
 */
public class MyExceptionHandler implements Thread.UncaughtExceptionHandler 
{
	 private final Context myContext;
	 private final Class<?> myActivityClass;
	 /**
	  * Captured at construction, so it holds the handler that was the default before this one was
	  * installed.
	  */
	 private final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();

	 public MyExceptionHandler(Context context, Class<?> c) 
	 {
	     myContext = context;
	     myActivityClass = c;
	 }

	 @Override
	 public void uncaughtException(Thread thread, Throwable exception) 
	 {
	     StringWriter stackTrace = new StringWriter();
	     // The trace is rendered into a string once and reused for the error output and both
	     // extras.
	     exception.printStackTrace(new PrintWriter(stackTrace));
	     System.err.println(stackTrace);
	     Intent i = new Intent(myContext, Disclaimer.class);
	     String s = stackTrace.toString();
	     i.putExtra("uncaughtException",
	                "Exception is: " + stackTrace.toString());
	     i.putExtra("stacktrace", s);
	     // finish() here is News_Detail's own method, reachable because this is a non-static inner
	     // class.
	     finish();
	     // When no earlier handler was set, handling ends after the trace is printed and the
	     // activity is finished.
	     if (previousHandler != null) {
	         previousHandler.uncaughtException(thread, exception);
	     }
	 }
	}

	private class DownloadWebPageTask extends AsyncTask<String, Void, String> 
	{
		ProgressDialog progDailog;
		 
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			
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
			// The id is sent as the NewsID property, declared with type String.
			pi.setName("NewsID");
			pi.setValue(newsid);
			pi.setType(String.class);
			request.addProperty(pi);						
			
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			HttpTransportSE httpTransport = new HttpTransportSE(URL);

			try {
				// Transport and XML parse errors are only printed, and the envelope is still read
				// below.
				httpTransport.call(SOAP_ACTION, envelope);
			} catch (IOException e)
			{
				e.printStackTrace();
			} catch (XmlPullParserException e) 
			{
				e.printStackTrace();
			}

			SoapPrimitive response = null;
			
			try {
				// The cast expects one primitive value holding the JSON text.
				response = (SoapPrimitive) envelope.getResponse();
			} catch (SoapFault e)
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
			// The dialog is dismissed first, so the spinner closes even when the reply cannot be
			// parsed.
			progDailog.dismiss();
			
			JSONArray subjectArray = null;
			try
			{
				// An empty or non-array reply leaves subjectArray null, and the text views keep
				// whatever the layout gives them.
				subjectArray = new JSONArray(result);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
			// Only the first object is used and any later ones are ignored; an empty array also
			// leaves the views unchanged.
			if (subjectArray != null && subjectArray.length() > 0)
			{
				try {
					jsonObject = subjectArray.getJSONObject(0); } catch (JSONException e)
				{
					e.printStackTrace();
				}
				try 
				{
					// Both fields are set inside one try block, so a missing NewsTitle also skips
					// setting NewsText.
					tvtitle.setText(jsonObject.getString("NewsTitle"));
					tvdetail.setText(jsonObject.getString("NewsText"));
					
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
			}			
		}
	}
}
