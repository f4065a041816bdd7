/*
 * Reports a screen view to a SOAP web service off the main thread. Insert_data records the screen
 * name, a parameter and the display size, reads the namespace, URL and method name from string
 * resources, then starts an AsyncTask. That task's doInBackground sends seven string properties
 * built from those fields, Utility.getIMEI and Constant. The task reads the instance fields when
 * it runs, so calling Insert_data again on the same instance before then overwrites what the
 * earlier task sends. Network and parse errors are only printed, and the response is not used.
 */
package com.ixmelin.data;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.ixmelin.R;
import com.ixmelin.constant.Constant;
import com.ixmelin.util.Utility;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Builds a SOAP request describing a screen view. NAMESPACE, URL, SOAP_ACTION and METHOD_NAME
 * start as empty strings; Insert_data fills them from the resources before it starts the task.
 */
public class Every_Time {
	String NAMESPACE = "";
	String URL = "";
	String SOAP_ACTION = "";
	String METHOD_NAME = "";
	private String webResponse = "";
	Activity mactivity;
	String sname, sparameter, sheight, swidth;

	public void Insert_data(Activity activity, String name, String parameter) {
		mactivity = activity;
		sname = name;
		sparameter = parameter;
		// Height and width are taken in pixels from the resources' display metrics and turned into
		// text by concatenation, so 1920 becomes "1920".
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		sheight = "" + metrics.heightPixels;
		swidth = "" + metrics.widthPixels;
		NAMESPACE = activity.getResources().getString(R.string.NAMESPACE);
		URL = activity.getResources().getString(R.string.URL);
		METHOD_NAME = activity.getResources().getString(R.string.METHOD_ScreenView_Insert);
		// The method name is appended directly to the namespace, with no separator added between
		// them.
		SOAP_ACTION = NAMESPACE + METHOD_NAME;
		// The task starts only after every field it reads has been set above.
		new DownloadWebPageTask().execute();
	}

	private class DownloadWebPageTask extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			// Properties are added in a fixed order and all typed as String, and the service
			// receives them under these exact names.
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			PropertyInfo mno = new PropertyInfo();
			mno.setName("MobileNo");
			mno.setValue(Utility.getIMEI(mactivity));
			mno.setType(String.class);
			request.addProperty(mno);

			PropertyInfo sname1 = new PropertyInfo();
			sname1.setName("ScreenName");
			sname1.setValue(sname);
			sname1.setType(String.class);
			request.addProperty(sname1);

			PropertyInfo param = new PropertyInfo();
			param.setName("Parameter");
			param.setValue(sparameter);
			param.setType(String.class);
			request.addProperty(param);

			PropertyInfo sh = new PropertyInfo();
			sh.setName("ScreenHeight");
			sh.setValue(sheight);
			sh.setType(String.class);
			request.addProperty(sh);

			PropertyInfo sw = new PropertyInfo();
			sw.setName("ScreenWidth");
			sw.setValue(swidth);
			sw.setType(String.class);
			request.addProperty(sw);

			PropertyInfo sappname = new PropertyInfo();
			sappname.setName("AppName");
			sappname.setValue(Constant.AppName);
			sappname.setType(String.class);
			request.addProperty(sappname);

			PropertyInfo sappversion = new PropertyInfo();
			// The app version number travels under the property name Remarks as text, so 12
			// becomes "12".
			sappversion.setName("Remarks");
			sappversion.setValue("" + Constant.App_VERSION);
			sappversion.setType(String.class);
			request.addProperty(sappversion);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			// The dotNet flag makes ksoap2 serialize the envelope in the form a .NET service
			// expects.
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			HttpTransportSE httpTransport = new HttpTransportSE(URL);

			// A failed call is printed and otherwise ignored, and the method still returns
			// normally.
			try {
				httpTransport.call(SOAP_ACTION, envelope);

			} catch (IOException e) {
				e.printStackTrace();

			} catch (XmlPullParserException e) {
				e.printStackTrace();

			}
			// webResponse is not assigned anywhere in this class, so the result is its initial
			// value, and onPostExecute does nothing with it.
			return webResponse;
		}

		@Override
		protected void onPostExecute(String result) {

		}

	}
}
