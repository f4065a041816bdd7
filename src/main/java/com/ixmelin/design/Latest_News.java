/*
 * Shows news items fetched from a SOAP web service and opens each one either in the browser or in
 * News_Detail. onCreate reads the namespace, URL and method name from string resources, then all()
 * checks connectivity and starts DownloadWebPageTask_ALL. That task calls the service on a
 * background thread, then on the UI thread parses the returned JSON array into arraygs and sets
 * the list adapter. The item click handler looks up the tapped id in arraygs, so it depends on
 * that list having been filled. A default uncaught-exception handler is installed while the screen
 * is created.
 */
package com.ixmelin.design;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixmelin.R;
import com.ixmelin.adapter.Latest_News_adapter;
import com.ixmelin.data.Every_Time;
import com.ixmelin.gettersetter.GetterSetter_LatestNews;
import com.ixmelin.util.Utility;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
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

public class Latest_News extends BaseActivity {

    /**
     * Reused as the current element on each pass of the loop in onPostExecute.
     */
    JSONObject jsonObject = null;
    String NAMESPACE = "", URL = "", SOAP_ACTION = "", METHOD_NAME = "";
    String SOAP_ACTION_ALL = "", METHOD_NAME_ALL = "";
    /**
     * Last raw reply from the service, or empty when no primitive result came back.
     */
    private String webResponse="";
    ListView listView ;
    ArrayList<GetterSetter_LatestNews> arraygs;
    Activity mactivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latestnews);
        setTitle("ME/M.Tech News");
        mactivity=this;
        // Namespace of the Webservice - can be found in WSDL
        NAMESPACE = getResources().getString(R.string.NAMESPACE);
        // Webservice URL - WSDL File location
        URL = getResources().getString(R.string.URL);

        // The SOAP action is the namespace followed by the method name.
        SOAP_ACTION_ALL = getResources().getString(R.string.NAMESPACE) + getResources().getString(R.string.METHOD_News_SelectAll);
        METHOD_NAME_ALL = getResources().getString(R.string.METHOD_News_SelectAll);

        new Every_Time().Insert_data(this,"News","");
        arraygs = new ArrayList<>();
        // The handler is constructed before it is installed, so it records the default that was in
        // place until now as its predecessor.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(Latest_News.this, Disclaimer.class));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        listView = findViewById(R.id.latestnews_list1);

        // Must run after listView and arraygs exist, because the task's result fills both.
        all();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id)
            {

                TextView textView = view.findViewById(R.id.listnews_tv_id);
                String newsuri="";
                // The row's id text must parse as an int; any other text throws
                // NumberFormatException here.
                int newsid = Integer.parseInt(textView.getText().toString());
                // Linear search by id. newsuri stays empty when no item matches, which sends the
                // tap to News_Detail.
                for(int i=0;i<arraygs.size();i++)
                {
                    if(newsid==arraygs.get(i).getNewsid())
                    {
                        newsuri = arraygs.get(i).getNewsurl();
                        break;
                    }

                }
                // News with an external link open in the browser, others in the detail screen
                if(newsuri.length()>2) {
                    // The test is length above 2, not just non-empty, so a value of one or two
                    // characters also goes to News_Detail.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(newsuri));
                    startActivity(browserIntent);
                } else {
                    Intent intent = new Intent(Latest_News.this, News_Detail.class);
                    intent.putExtra("id", newsid);
                    startActivity(intent);
                }

            }
        });
    }

    void all(){
        // Cleared before each download so a new run does not append to the old rows.
        arraygs.clear();
        if(Utility.isOnline(mactivity)) {
            new DownloadWebPageTask_ALL().execute();
        }
        else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(mactivity);
            builder.setMessage("Connection Problem\nCheck Your Internet Connection");
            builder.setPositiveButton("OK", null);
            builder.setCancelable(true);
            // This later setPositiveButton call replaces the first one, so pressing the button
            // finishes the activity; cancelling with back or an outside touch only closes the
            // dialog.
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.create().show();


        }
    }

    private class DownloadWebPageTask_ALL extends AsyncTask<String, Void, String> {


        ProgressDialog progDailog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


            progDailog = new ProgressDialog(mactivity);
            progDailog.setMessage("Loading...");
            progDailog.setIndeterminate(false);
            progDailog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so the spinner stays until onPostExecute dismisses it as its first
            // step.
            progDailog.setCancelable(false);
            progDailog.show();


        }

        @Override
        protected String doInBackground(String... params) {

            // Create the SoapObject
            SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME_ALL);

            // Sends a single parameter, ApplicationName, with the value "ME".
            PropertyInfo p1 = new PropertyInfo();
            p1.setName("ApplicationName");
            p1.setValue("ME");
            p1.setType(String.class);

            // Add the properties to SoapObject
            rpc.addProperty(p1);

            // Create SoapSerializationEnvelope to handle the actual call
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // Switches ksoap2 to its .NET encoding of the request.
            envelope.dotNet = true;

            // Set output SOAP object
            envelope.setOutputSoapObject(rpc);

            // Send request
            HttpTransportSE httpTransport = new HttpTransportSE(URL);
            // Transport and parse errors are only printed, and execution goes on to read the
            // envelope.
            try {
                httpTransport.call(SOAP_ACTION_ALL, envelope);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }

            // Get the SoapResult from the envelope body
            SoapPrimitive result = null;
            try {
                result = (SoapPrimitive) envelope.getResponse();
            } catch (SoapFault e) {
                e.printStackTrace();
            }

            // A null result becomes the empty string. new JSONArray("") then throws, jsonArray
            // stays null, and the list is left empty.
            webResponse = result != null ? result.toString() : "";
            return webResponse;
        }

        @Override
        protected void onPostExecute(String result) {
            progDailog.dismiss();

            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The null check in the loop condition skips the loop entirely when parsing failed.
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {

                try {
                    jsonObject = jsonArray.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {

                    GetterSetter_LatestNews gs = new GetterSetter_LatestNews();
                    // UpdatedOn is a WCF date of the form /Date(millis)/
                    String  updatedon = jsonObject.getString("UpdatedOn");
                    // For example, "/Date(1500000000000)/" splits on "(" into "/Date" and
                    // "1500000000000)/". Splitting that on ")" leaves "1500000000000", which is
                    // read as epoch milliseconds.
                    String wcf_date[] = updatedon.split("\\(", 0);
                    String wcf_date1[] = wcf_date[1].split("\\)", 0);
                    String date = new java.text.SimpleDateFormat("dd-MMM-yyyy").format(new java.util.Date(Long.parseLong(wcf_date1[0])));
                    // Splitting the "dd-MMM-yyyy" text on "-" yields day, month abbreviation and
                    // year in that order. SimpleDateFormat uses the default locale and time zone.
                    String[] date1 = date.split("-");
                    gs.setNewsmonth(date1[1]);
                    gs.setNewsday(date1[0]);
                    gs.setNewsyear(date1[2]);
                    gs.setNewsid(Integer.parseInt(jsonObject.getString("NewsID")));
                    gs.setNewsurl(jsonObject.getString("NewsURL"));
                    gs.setNewstitle(jsonObject.getString("NewsTitle"));
                    // A JSONException on any field skips only that item; items before and after it
                    // are kept.
                    arraygs.add(gs);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The adapter is set even when nothing was parsed, so an empty list replaces any
            // earlier adapter.
            Latest_News_adapter sad2 = new Latest_News_adapter(mactivity, arraygs);
            listView.setAdapter(sad2);

        }
    }

    /**
     * Prints the stack trace to standard error, puts it into intent extras with and without an
     * "Exception is: " prefix, then finishes this activity and hands the exception on to the
     * handler that was installed before it.
     */
    public class MyExceptionHandler implements
            java.lang.Thread.UncaughtExceptionHandler  {
        private final Context myContext;
        private final Class<?> myActivityClass;
        /**
         * Captured when this object is constructed, before it is installed, so it refers to the
         * earlier default; chaining to it passes the exception on.
         */
        private final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();

        public MyExceptionHandler(Context context, Class<?> c) {
            myContext = context;
            myActivityClass = c;
        }

        public void uncaughtException(Thread thread, Throwable exception) {
            StringWriter stackTrace = new StringWriter();
            exception.printStackTrace(new PrintWriter(stackTrace));
            System.err.println(stackTrace);

            Intent intent = new Intent(myContext, Disclaimer.class);
            String s = stackTrace.toString();
            intent.putExtra("uncaughtException", "Exception is: " + stackTrace.toString());
            intent.putExtra("stacktrace", s);

            // This inner class calls the enclosing Latest_News activity's finish().
            finish();
            // There may be no earlier default handler, in which case the exception is not passed
            // on.
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, exception);
            }
        }

    }


}
