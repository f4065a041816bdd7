/*
 * Developer information screen that passes its settings to BaseDeveloperActivity. super.onCreate
 * receives what setDeveloperScreenDetail builds from the package name, an app description, two
 * credit names and an update callback.
 */
package com.ixmelin.design;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import com.aswdc_standard.BaseDeveloperActivity;
import com.aswdc_standard.custom_interface.OnDbUpdateClick;

public class DeveloperActivity extends BaseDeveloperActivity {
    TextView appinfo;
    TextView icapp,icphone,iclike,icrate,icupdate,icmail,icweb,icshare;
    LinearLayout update,rate,likefb,share,moreapps,call,web,email;
    Toolbar tb;
    WebView wvdetail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The system's Bundle is not passed on; super.onCreate gets the result of
        // setDeveloperScreenDetail instead.
        super.onCreate(
                setDeveloperScreenDetail(
                        getPackageName(),
                        "Mobile app for  ME/M.Tech Admission 2021. It gives info about Colleges, branches, last cutoff, etc. " +
                                "Download from Play Store: http://applink.example/a_amtech",
                        "Prof. Alan Mercer","Dr. Ravi Kellan",
                        new OnDbUpdateClick() {
                            @Override
                            public void onUpdate() {
                                // The update callback opens Update, then finishAffinity finishes
                                // this activity and those below it in the same task, so back does
                                // not return to them.
                                startActivity(new Intent(DeveloperActivity.this,Update.class));
                                finishAffinity();
                            }
                        }
                )
        );
    }
}
