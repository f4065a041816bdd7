/*
 * Registers the user with a remote SOAP service, then records the same details locally. The
 * register click handler reads the five form fields into the activity's fields and checks them one
 * at a time, stopping at the first failure. When a connection is available, it starts
 * DownloadWebPageTask, which reads those same fields from a worker thread to build the request. A
 * non-empty reply makes the task store the details through DatabaseHelper_Registration, create a
 * file on external storage and close the screen. An empty reply leaves the screen open for another
 * try.
 */
package com.ixmelin.design;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixmelin.R;
import com.ixmelin.constant.Constant;
import com.ixmelin.databasehelper.DatabaseHelper_Registration;
import com.ixmelin.util.Utility;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class Registration extends AppCompatActivity {

    Activity mactivity;
    String imei;
    Button btnreg, btnskip;
    String NAMESPACE = "";
    String URL = "";
    String SOAP_ACTION = "";
    String METHOD_NAME = "";
    private String webResponse = "";
    EditText edname, edcode, edmobile, edemail, edcity;
    /**
     * Filled by the register click handler and read by DownloadWebPageTask; once a request is
     * started, mobile holds the code-prefixed number.
     */
    String name, mobile, email, city, code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        mactivity = Registration.this;

        NAMESPACE = getResources().getString(R.string.NAMESPACE);
        URL = getResources().getString(R.string.URL);
        SOAP_ACTION = getResources().getString(R.string.NAMESPACE) + getResources().getString(R.string.METHOD_SEC_USER_Insert);
        METHOD_NAME = getResources().getString(R.string.METHOD_SEC_USER_Insert);

        // Read once here, then both sent as the IMEI property and stored with the local record.
        imei = Utility.getIMEI(mactivity);

        setTitle("Registration");

        btnreg = findViewById(R.id.registration_btn_register);
        btnskip = findViewById(R.id.registration_btn_skip);
        edname = findViewById(R.id.registration_ed_name);
        edcode = findViewById(R.id.registration_ed_code);
        edmobile = findViewById(R.id.registration_ed_mob);
        edemail = findViewById(R.id.registration_ed_email);
        edcity = findViewById(R.id.registration_ed_city);


        btnreg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The fields are re-read from the form on every click, so the code prefix added
                // below is never applied twice, even after a failed attempt.
                name = edname.getText().toString();
                mobile = edmobile.getText().toString();
                email = edemail.getText().toString();
                city = edcity.getText().toString();
                code = edcode.getText().toString();

                // Needs one or more letters, digits, underscores, dots or hyphens on each side of
                // an @, then a dot and at least two letters. Since matches() checks the whole
                // string, a value ending in a single letter after its last dot fails.
                Pattern p = Pattern.compile("^([a-zA-Z0-9_.-])+@([a-zA-Z0-9_.-])+\\.([a-zA-Z])+([a-zA-Z])+");
                Matcher m = p.matcher(email);

                // Checks run in form order, and each returns after setting an error on the first
                // bad field, so only one error shows per click.
                if (name.length() < 3) {
                    edname.setError("Enter Proper Name");
                    return;
                }

                if (code.length() < 2) {
                    edcode.setError("Enter Proper Code");
                    return;
                }

                // Only the length is checked here: exactly ten characters, before the code is
                // prefixed.
                if (mobile.length() != 10) {
                    edmobile.setError("Enter 10 digit Mobile Number");
                    return;
                }

                if (!m.matches()) {
                    edemail.setError("Enter Proper Email");
                    return;
                }

                if (city.length() < 3) {
                    edcity.setError("Enter Proper City Name");
                    return;
                }

                if (Utility.isOnline(mactivity)) {
                    // The code is prefixed before sending: code 12 and mobile 0123456789 go out as
                    // 120123456789, and this combined value is also the one stored locally.
                    mobile = code + mobile;
                    new DownloadWebPageTask().execute();
                } else {
                    AlertDialog.Builder adb = new AlertDialog.Builder(mactivity);
                    adb.setMessage("Connection Problem\nCheck Your Internet Connection");
                    adb.setPositiveButton("OK", null);
                    adb.setCancelable(true);
                    // This second setPositiveButton replaces the one above, so the dialog's only
                    // button reads Ok and closes the registration screen. Cancelling the dialog
                    // instead leaves the screen open.
                    adb.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                    adb.create().show();
                }
            }
        });

        btnskip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip closes the screen without sending or storing anything.
                finish();
            }
        });
    }

    /**
     * Runs the registration call off the UI thread. It takes no parameters and reads the
     * activity's fields directly, so they must be set before execute() is called.
     */
    private class DownloadWebPageTask extends AsyncTask<String, Void, String> {

        ProgressDialog progDailog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progDailog = new ProgressDialog(mactivity);
            progDailog.setMessage("Sending...");
            progDailog.setIndeterminate(false);
            progDailog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Cancelling only dismisses the dialog; the task keeps running and its onPostExecute
            // still fires.
            progDailog.setCancelable(true);
            progDailog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            // The service receives seven string properties in this order: IMEI, Name, MobileNo,
            // Email, City, AppName and an empty Remarks.
            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo IMEI = new PropertyInfo();
            IMEI.setName("IMEI");
            IMEI.setValue(imei);
            IMEI.setType(String.class);
            request.addProperty(IMEI);

            PropertyInfo NAME = new PropertyInfo();
            NAME.setName("Name");
            NAME.setValue(name);
            NAME.setType(String.class);
            request.addProperty(NAME);

            PropertyInfo MOBILENO = new PropertyInfo();
            MOBILENO.setName("MobileNo");
            MOBILENO.setValue(mobile);
            MOBILENO.setType(String.class);
            request.addProperty(MOBILENO);

            PropertyInfo EMAIL = new PropertyInfo();
            EMAIL.setName("Email");
            EMAIL.setValue(email);
            EMAIL.setType(String.class);
            request.addProperty(EMAIL);

            PropertyInfo CITY = new PropertyInfo();
            CITY.setName("City");
            CITY.setValue(city);
            CITY.setType(String.class);
            request.addProperty(CITY);

            PropertyInfo APPNAME = new PropertyInfo();
            APPNAME.setName("AppName");
            APPNAME.setValue(Constant.AppName);
            APPNAME.setType(String.class);
            request.addProperty(APPNAME);

            PropertyInfo REMARKS = new PropertyInfo();
            REMARKS.setName("Remarks");
            REMARKS.setValue("");
            REMARKS.setType(String.class);
            request.addProperty(REMARKS);

            SoapSerializationEnvelope envelope =
                    new SoapSerializationEnvelope(SoapEnvelope.VER11);

            // Switches ksoap2 to the element encoding a .NET web service expects.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE tr = new HttpTransportSE(URL);

            // A failed call or a fault leaves webResponse "", and nothing is stored.
            try {
                tr.call(SOAP_ACTION, envelope);
                // String.valueOf turns a null response into the four-character text null, which is
                // non-empty, so onPostExecute treats it as success.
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
            // An empty result keeps the activity open, so the user can press register again.
            if (result.length() == 0) {
                Toast.makeText(mactivity.getBaseContext(), "Connection Problem\nCheck Your Internet Connection", Toast.LENGTH_SHORT).show();
                return;
            }

            DatabaseHelper_Registration dbhr = new DatabaseHelper_Registration(mactivity);
            Date date1 = new Date();
            // Date.toString gives the default text form (day, month, time, zone and year) in the
            // device's time zone.
            String date = date1.toString();
            // mobile here is the code-prefixed value built in the click handler, not the ten
            // digits typed.
            dbhr.Insert_Detail(imei, name, mobile, email, city, date);

            Toast.makeText(mactivity.getBaseContext(), "Thank You For Registration", Toast.LENGTH_SHORT).show();
            // Empty marker file created after registration
            File newdir = new File(Environment.getExternalStorageDirectory().getPath());
            newdir = new File(newdir.getPath() + "/Android/");
            File file = new File(newdir, "GNACPC");
            try {
                // createNewFile returns false without error if the file already exists; any
                // IOException is only logged, and the screen still closes below.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            finish();
        }
    }
}
