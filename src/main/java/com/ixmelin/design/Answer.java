/*
 * Shows one question and its answer fetched from a SOAP service, and lets the user mark the answer
 * as useful. onCreate reads the service settings from string resources and the question id from
 * the launching intent, then starts DownloadWebPageTask when a network is available. That task
 * sends the id, parses the returned JSON array and renders the question and answer as HTML in two
 * WebViews. The Useful button starts DownloadWebPageTaskUpdate with the same id, and that task
 * closes the screen when the server answers. Both tasks read the fields set in onCreate, so those
 * fields must be set before either task runs.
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
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ixmelin.R;
import com.ixmelin.data.Every_Time;
import com.ixmelin.util.Utility;

import java.io.IOException;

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

public class Answer extends BaseActivity {
	TextView tvque,tvans;
	WebView webans,webque;
	Button btnuseful;
	Activity mactivity;
	/**
	 * Question id parsed from the "QID" extra and sent as the QuestionID parameter by both tasks.
	 */
	int id;
	/**
	 * Filled from resources in onCreate; the first action/method pair is for the fetch and the
	 * "_Update" pair is for the useful-count call.
	 */
	String NAMESPACE="",URL="",SOAP_ACTION="",METHOD_NAME="",SOAP_ACTION_Update="",METHOD_NAME_Update="";
	/**
	 * Raw text of the fetch response; stays "" until a primitive response arrives.
	 */
	private String webResponse = "";
	/**
	 * Holds the array element currently being rendered by onPostExecute.
	 */
	JSONObject jsonObject=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_answer);
		setTitle("Answer");
		mactivity=this;

		NAMESPACE = getResources().getString(R.string.NAMESPACE);
		URL = getResources().getString(R.string.URL);
		// The SOAP action is the namespace text followed directly by the method name, with no
		// separator added.
		SOAP_ACTION = getResources().getString(R.string.NAMESPACE)	+ getResources().getString(R.string.METHOD_Question_SelectPK);
		METHOD_NAME =getResources().getString(R.string.METHOD_Question_SelectPK);	
		SOAP_ACTION_Update = getResources().getString(R.string.NAMESPACE)	+ getResources().getString(R.string.METHOD_Update_UsefulCount);
		METHOD_NAME_Update =getResources().getString(R.string.METHOD_Update_UsefulCount);	


		Intent intent = getIntent();
		String id1=intent.getStringExtra("QID");	
		// QID must be a decimal integer string, because parseInt throws NumberFormatException on
		// null or non-numeric input and onCreate does not catch it.
		id=Integer.parseInt(id1);
		// Passes the screen label and the raw QID string, not the parsed int.
		new Every_Time().Insert_data(Answer.this,"Answer",id1);
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		tvque=findViewById(R.id.ans_tv_que);
		tvans=findViewById(R.id.ans_tv_ans);
		webans=findViewById(R.id.ans_web_ans);
		webque=findViewById(R.id.ans_web_que);

		btnuseful=findViewById(R.id.answer_btn_userfulcount);
		btnuseful.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Checks connectivity again on every tap; when offline, the dialog's OK closes the
				// screen instead of retrying.
				if (Utility.isOnline(mactivity)) {
					new DownloadWebPageTaskUpdate().execute();
				} else {
					new AlertDialog.Builder(mactivity)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setMessage("Connection Problem\nCheck Your Internet Connection")

					.setPositiveButton("OK",
							new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							finish();
						}

					}).show();
				}
			}
		});


		// The fetch runs once per creation; when offline, OK on the dialog finishes the activity,
		// so the screen never shows empty content.
		if (Utility.isOnline(mactivity)) {
			new DownloadWebPageTask().execute();
		} else {
			new AlertDialog.Builder(mactivity)
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setMessage("Connection Problem\nCheck Your Internet Connection")

			.setPositiveButton("OK",
					new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					finish();
				}

			}).show();
		}
	}



	@Override
	public void onBackPressed() {
		finish();
	}

	// soap
	private class DownloadWebPageTask extends AsyncTask<String, Void, String> {
		ProgressDialog progDailog;

		@Override
		protected void onPreExecute() {
			// this is executed on the main thread before the task is executed.
			super.onPreExecute();

			// The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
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

			PropertyInfo propertyinfo_id = new PropertyInfo();
			propertyinfo_id.setName("QuestionID");
			propertyinfo_id.setValue(id);
			propertyinfo_id.setType(Integer.class);
			Request.addProperty(propertyinfo_id);


			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			// dotNet makes ksoap2 serialize the request in the form .NET web services expect.
			envelope.dotNet = true;
			envelope.setOutputSoapObject(Request);
			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
			try {
				// A transport or parse failure is only printed, and execution still goes on to
				// read the envelope.
				androidHttpTransport.call(SOAP_ACTION, envelope);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			}

			SoapPrimitive sobj = null;
			try {
				// The response is expected to be a single primitive whose text is a JSON array; a
				// SOAP fault is printed and leaves sobj null.
				sobj = (SoapPrimitive) envelope.getResponse();
			} catch (SoapFault e) {
				e.printStackTrace();
			}
			// When no primitive came back, webResponse keeps its earlier value, which is "" on the
			// first run.
			if (sobj != null) {
				webResponse =  sobj.toString();
			}

			return webResponse;
		}

		@Override
		protected void onPostExecute(String result) {
			progDailog.dismiss();
			// this is executed on the main thread after the process is over
			// update your UI here


			JSONArray jsonArray = null;
			try {
				// An empty or non-JSON result throws here; the exception is caught, jsonArray
				// stays null, the loop does not run and both WebViews stay blank.
				jsonArray = new JSONArray(result);

			} catch (Exception e) {
				e.printStackTrace();
			}
			// looping through all questions
			for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
				try {
					jsonObject = jsonArray.getJSONObject(i);

				} catch (JSONException e) {
					e.printStackTrace();
				}

				String que,ans;
				try {

					// org.json returns the text "null" for a JSON null, which is why the checks
					// below compare against "null".
					que = jsonObject.getString("QuestionModified");


					ans = jsonObject.getString("Answer");

					// Wraps the text as justified HTML with a bold label, e.g. que "How?" becomes
					// <p align="justify"><strong>Q. </strong>How?</p>.
					String head="<p align=\"justify\"><strong>";
					String head1="</strong>";
					String html="</p>";

					if(que.equalsIgnoreCase("null"))
					{
						webque.loadData("Q.", "text/html", "utf-8");
					}
					else
					{
						String data=head+"Q. "+head1+que+html;
						webque.loadData(data, "text/html", "utf-8");
					}
					// A null answer shows a fixed "not answered yet" message instead of an empty
					// answer block.
					if(ans.equalsIgnoreCase("null"))
					{
						webans.loadData("Your question is not answered yet.", "text/html", "utf-8");
					}
					else
					{
						String data=head+"A. "+head1+ans+html;
						webans.loadData(data, "text/html", "utf-8");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

		}
	}

	/**
	 * Sends the useful-count call for the current id; it shows no progress dialog, so the screen
	 * stays usable while the call runs.
	 */
	private class DownloadWebPageTaskUpdate extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();


		}

		@Override
		protected String doInBackground(String... arg0) {
			// this is executed on a background thread
			String response = "";

			SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME_Update);

			PropertyInfo propertyinfo_id = new PropertyInfo();
			propertyinfo_id.setName("QuestionID");
			propertyinfo_id.setValue(id);
			propertyinfo_id.setType(Integer.class);
			Request.addProperty(propertyinfo_id);


			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(Request);
			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
			try {
				androidHttpTransport.call(SOAP_ACTION_Update, envelope);
				// String.valueOf turns any returned value into text, a null one included ("null"),
				// so only a thrown exception leaves response empty.
				response = String.valueOf(envelope.getResponse());
			} catch (IOException e) {
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			}


			// A failed call or a fault leaves response "".
			return response;
		}

		@Override
		protected void onPostExecute(String result) {
			// On an empty result the screen stays open, so the user can tap again.
			if (result.length() == 0) {
				Toast.makeText(mactivity.getBaseContext(), "Connection Problem\nCheck Your Internet Connection", Toast.LENGTH_SHORT).show();
				return;
			}
			// Thanks the user and closes the screen once the call reached the server.
			Toast.makeText(mactivity.getBaseContext(), "Thank You..", Toast.LENGTH_SHORT).show();
			finish();
		}
	}
}
