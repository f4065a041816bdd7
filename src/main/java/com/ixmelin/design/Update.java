/*
 * Applies SQL statements fetched from a remote SOAP service to the local database, then returns to
 * Disclaimer. onCreate reads the service settings and starts DownloadWebPageTask at once. The task
 * calls the method with no parameters and expects JSON array text in reply. It collects each row's
 * Query into strArray and passes the list to Update_Database on the worker thread. onPostExecute
 * then records Disclaimer.AppVersionNo through AppVersion, logs completion via Every_Time and
 * opens Disclaimer; a non-cancellable dialog and an ignored back press keep the user here until
 * then.
 */
package com.ixmelin.design;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixmelin.R;
import com.ixmelin.data.Every_Time;
import com.ixmelin.databasehelper.AppVersion;
import com.ixmelin.databasehelper.Update_Database;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class Update extends AppCompatActivity {

    private String METHOD_NAME;
    private String webResponse = "";
    Activity mactivity;
    private String NAMESPACE;
    private String URL;
    private String SOAP_ACTION;
    JSONObject jsonObject = null;
    ArrayList<String> strArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        NAMESPACE = getResources().getString(R.string.NAMESPACE);
        // Uses the URL_Update resource for the endpoint, with the same NAMESPACE resource that
        // Registration reads.
        URL = getResources().getString(R.string.URL_Update);
        SOAP_ACTION = getResources().getString(R.string.NAMESPACE) + getResources().getString(R.string.METHOD_AllTable_AllData);
        METHOD_NAME = getResources().getString(R.string.METHOD_AllTable_AllData);
        mactivity = Update.this;
        strArray = new ArrayList<>();

        new Every_Time().Insert_data(Update.this, "Update", "Start");

        new DownloadWebPageTask().execute();
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed so the update cannot be left half-way; the screen closes only from
        // onPostExecute.
        return;
    }


    /**
     * Prints the uncaught exception's stack trace to standard error and puts it into a Disclaimer
     * intent twice: prefixed with "Exception is: " under uncaughtException, and plain under
     * stacktrace.
     */
    public class MyExceptionHandler implements Thread.UncaughtExceptionHandler {
        private final Context myContext;
        private final Class<?> myActivityClass;

        public MyExceptionHandler(Context context, Class<?> c) {
            myContext = context;
            myActivityClass = c;
        }

        public void uncaughtException(Thread thread, Throwable exception) {
            final StringWriter stackTrace = new StringWriter();
            exception.printStackTrace(new PrintWriter(stackTrace));
            System.err.println(stackTrace);

            Intent intent = new Intent(myContext, Disclaimer.class);
            String s = stackTrace.toString();
            intent.putExtra("uncaughtException", "Exception is: " + stackTrace.toString());
            intent.putExtra("stacktrace", s);
        }
    }

    private class DownloadWebPageTask extends AsyncTask<String, Void, String> {

        ProgressDialog progDailog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progDailog = new ProgressDialog(mactivity);
            progDailog.setMessage("Database Updating...");
            progDailog.setIndeterminate(false);
            progDailog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progDailog.setCancelable(false);
            progDailog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            // The request carries no properties; the method name alone selects what the service
            // returns.
            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

            SoapSerializationEnvelope envelope =
                    new SoapSerializationEnvelope(SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE tr = new HttpTransportSE(URL);

            try {
                tr.call(SOAP_ACTION, envelope);
            } catch (IOException e1) {
                e1.printStackTrace();
            } catch (XmlPullParserException e1) {
                e1.printStackTrace();
            }

            SoapPrimitive result = null;
            try {
                // The reply is read as a SoapPrimitive, so the service must return a single string
                // value.
                result = (SoapPrimitive) envelope.getResponse();
            } catch (SoapFault soapFault) {
                soapFault.printStackTrace();
            }

            // With no reply, webResponse stays "", which parses to no statements.
            if (result != null) {
                webResponse = result.toString();
            }

            JSONArray jsonResultsArray = null;
            try {
                jsonResultsArray = new JSONArray(webResponse);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each row carries an SQL statement to run on the local database
            for (int i = 0; jsonResultsArray != null && i < jsonResultsArray.length(); i++) {

                try {
                    jsonObject = jsonResultsArray.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    String strQuery = jsonObject.getString("Query");
                    // Queries of ten characters or fewer are skipped; a JSON null in Query reads
                    // as the four-character text null and is dropped.
                    if (strQuery.length() > 10) {
                        strArray.add(strQuery);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The database helper is only opened when at least one statement was collected.
            if (strArray.size() > 0) {
                Update_Database upd = new Update_Database(mactivity);
                upd.Insert_Detail(strArray);
            }
            return webResponse;
        }

        @Override
        protected void onPostExecute(String result) {
            // Reached after every attempt, including a failed call or an empty reply, so the
            // version number below is stored either way.
            progDailog.dismiss();

            AppVersion av = new AppVersion(mactivity);
            av.Insert_Detail(Disclaimer.AppVersionNo);

            new Every_Time().Insert_data(mactivity, "Update", "Complete");

            Intent in = new Intent(Update.this, Disclaimer.class);
            startActivity(in);
            finish();
        }
    }
}
