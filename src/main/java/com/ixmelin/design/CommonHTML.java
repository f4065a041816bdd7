/*
 * Shows one HTML page in a WebView, chosen by the From intent extra, which also becomes the screen
 * title.
 */
package com.ixmelin.design;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;

import com.ixmelin.R;
import com.ixmelin.data.Every_Time;
import com.ixmelin.databasehelper.DataBaseHelperHTML;

public class CommonHTML extends BaseActivity {

    WebView web;
    DataBaseHelperHTML dbHTML;
    Activity mactivity;
    String strFrom="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commonhtml);
         setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // strFrom must not be null, since the equalsIgnoreCase checks below are called on it.
        strFrom=getIntent().getStringExtra("From");
        setTitle(strFrom);
        Every_Time et_html = new Every_Time();
        et_html.Insert_data(this, strFrom, "");
        mactivity=this;
        web = findViewById(R.id.admission_web);
        dbHTML = new DataBaseHelperHTML(this);
        // Key Dates and Merit Understanding load stored HTML by their keys, and any other value
        // shows Disclaimer.strWebforDashboard.
        if(strFrom.equalsIgnoreCase("Key Dates")){
          String htmlKeyDates= dbHTML.getHTML("keydates");

            super.setWebViewData(web,htmlKeyDates);
        }else if(strFrom.equalsIgnoreCase("Merit Understanding"))
        {
            String htmlMeritUnderstanding= dbHTML.getHTML("meritunderstanding");
            super.setWebViewData(web,htmlMeritUnderstanding);
        }else {
            super.setWebViewData(web,Disclaimer.strWebforDashboard);

        }
    }
}
