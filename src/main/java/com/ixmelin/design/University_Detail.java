/*
 * Shows one university's details and its affiliated colleges, both read from the local database.
 * The universityid extra (default 1) selects the record through DatabaseHelperUniversityDetail,
 * and that record's own id then selects the colleges shown through the University_Colleges
 * adapter. The record's short name becomes the title and is also what gets logged through
 * Every_Time. Tapping the website opens it in a browser, and tapping a college opens
 * College_Detail with that college's id.
 */
package com.ixmelin.design;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.ixmelin.R;
import com.ixmelin.adapter.University_Colleges;
import com.ixmelin.data.Every_Time;
import com.ixmelin.databasehelper.DatabaseHelperCollegeDetail;
import com.ixmelin.databasehelper.DatabaseHelperUniversityColleges;
import com.ixmelin.databasehelper.DatabaseHelperUniversityDetail;
import com.ixmelin.gettersetter.GetterSetter_University;
import com.ixmelin.gettersetter.GetterSetter_UniversityColleges;

import java.util.ArrayList;

public class University_Detail extends BaseActivity {
    DatabaseHelperUniversityDetail dbhud;
    TextView tvuniversityname, tvuniversitytype, address, phone_value, email_value,
            website_value, tvbranch, tvuniversitytype_value, tvuniversityid;
    DatabaseHelperCollegeDetail dbhcd;
    ActionBar actionBar;
    Typeface tf;
    GetterSetter_University university;
    ListView listcolleges;
    ArrayList<GetterSetter_UniversityColleges> collegelist;
    DatabaseHelperUniversityColleges dbhuc;
    Typeface tf1;
    TextView tvPhoneIcon, tvWebsiteIcon, tvEmailIcon, tvAddressIcon, tvUniversityIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_university_detail);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        actionBar = getSupportActionBar();

        tf = Typeface.createFromAsset(getAssets(), "MaterialFont.ttf");
        // Two icon fonts from assets: MaterialFont goes on the phone, website, email and address
        // icons, and MaterialIcons-Regular goes on the university icon.
        tf1 = Typeface.createFromAsset(getAssets(), "MaterialIcons-Regular.ttf");

        tvPhoneIcon = findViewById(R.id.universitydetail_tv_phone_icon);
        tvWebsiteIcon = findViewById(R.id.universitydetail_tv_website_icon);
        tvEmailIcon = findViewById(R.id.universitydetail_tv_email_icon);
        tvAddressIcon = findViewById(R.id.universitydetail_tv_address_icon);
        tvUniversityIcon = findViewById(R.id.universitydetail_tv_university_icon);

        tvPhoneIcon.setTypeface(tf);
        tvWebsiteIcon.setTypeface(tf);
        tvEmailIcon.setTypeface(tf);
        tvAddressIcon.setTypeface(tf);

        tvUniversityIcon.setTypeface(tf1);

        dbhcd = new DatabaseHelperCollegeDetail(this);
        dbhuc = new DatabaseHelperUniversityColleges(this);

        int id = getIntent().getIntExtra("universityid", 1);
        dbhud = new DatabaseHelperUniversityDetail(this);
        // The id from the extra is passed together with a fixed second argument of 1.
        university = dbhud.select_University_detail(id, 1);

        tvuniversityname = findViewById(R.id.universitydetail_tv_universityname);
        tvuniversityid = findViewById(R.id.universitydetail_tv_universityid);
        address = findViewById(R.id.universitydetail_tv_address);
        phone_value = findViewById(R.id.universitydetail_tv_phone_value);
        email_value = findViewById(R.id.universitydetail_tv_email_value);
        website_value = findViewById(R.id.universitydetail_tv_website_value);
        tvuniversitytype = findViewById(R.id.universitydetail_tv_universitytype_value);
        // Same view id as tvuniversitytype, so both fields refer to one TextView; the type is
        // written through tvuniversitytype_value.
        tvuniversitytype_value = findViewById(R.id.universitydetail_tv_universitytype_value);
        tvbranch = findViewById(R.id.universitydetail_tv_branch);
        listcolleges = findViewById(R.id.universitydetail_list1);

        actionBar.setTitle(university.getUniversityshortname());

        // Concatenating with an empty string hands setText a String, so a null name shows as the
        // text null. The id below likewise shows as text rather than being taken as a resource id.
        tvuniversityname.setText("" + university.getUniversityname());

        // Logs the short name just set as the title; since it is read back from the action bar,
        // this call must come after setTitle.
        new Every_Time().Insert_data(University_Detail.this, "University Detail", actionBar.getTitle().toString().trim());

        tvuniversityid.setText("" + university.getUniversityid());
        address.setText(university.getAddress());
        phone_value.setText(university.getPhone());
        email_value.setText(university.getEmail());
        website_value.setText(university.getWebsite());
        tvuniversitytype_value.setText(university.getUniversitytype());

        // Picks the colleges by the id stored in the loaded record, not by the raw extra.
        collegelist = dbhuc.select_Colleges(university.getUniversityid());
        University_Colleges UCollege = new University_Colleges(this, collegelist);
        listcolleges.setAdapter(UCollege);

        website_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "http://" + university.getWebsite();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
            }
        });

        listcolleges.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the college id from the row's id TextView, which must hold plain digits:
                // 42 becomes the int 42, and any other text throws NumberFormatException.
                int collegeid = Integer.parseInt(((TextView) view.findViewById(R.id.list_university_colleges_collegeid)).getText().toString());
                Intent in = new Intent(University_Detail.this, College_Detail.class);
                in.putExtra("CollegeID", collegeid);
                startActivity(in);
            }
        });
    }
}
