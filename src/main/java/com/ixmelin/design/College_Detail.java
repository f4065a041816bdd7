/*
 * Shows one college's details on a portrait screen: the record is loaded by the CollegeID intent
 * extra, its contact, university and fee fields fill fixed views, and its branch list becomes a
 * table of rows built in code inside the intake container. Fields holding a single space count as
 * absent, and their rows are hidden. The click listeners set up at the end of onCreate read the
 * loaded college record, so they rely on it being assigned first. They open the web page, the
 * dialer, an email client, the university screen or the all-closing screen.
 */
package com.ixmelin.design;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.ixmelin.R;
import com.ixmelin.data.Every_Time;
import com.ixmelin.databasehelper.DatabaseHelperCollegeDetail;
import com.ixmelin.databasehelper.DatabaseHelperCollegewiseIntake;
import com.ixmelin.gettersetter.GetterSetter_College;
import com.ixmelin.gettersetter.GetterSetter_CollegewiseBranchIntake;

import java.util.ArrayList;

public class College_Detail extends BaseActivity {
    GetterSetter_College college;
    DatabaseHelperCollegeDetail dbhcd;
    ActionBar actionBar;
    TextView tvcollegefullname, tvaddress, tvphone_value, tvwebsite_value, tvemail_value, tvfees_value, tvuniversity_value,
    tvuniversityid;
     ListView listview;
    Typeface tf, tf1;
    LinearLayout llIntake, llFees, llPhone, llEmail, llWebSite, llAddress,llUniversity;
    TextView tvPhoneIcon, tvWebsiteIcon, tvAddressIcon, tvEmailIcon,tvUniversityIcon;
    Button btnallclosing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_college_detail);
         setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        actionBar = getSupportActionBar();
        // tf is the icon font for the phone, website, email and address icons, while tf1 is used
        // only for the university icon; both come from the app's assets.
        tf = Typeface.createFromAsset(getAssets(), "MaterialFont.ttf");
        tf1 = Typeface.createFromAsset(getAssets(), "MaterialIcons-Regular.ttf");

        tvPhoneIcon = this.findViewById(R.id.collegedetail_tv_phone_icon);
        tvWebsiteIcon = this.findViewById(R.id.collegedetail_tv_website_icon);
        tvEmailIcon = this.findViewById(R.id.collegedetail_tv_email_icon);
        tvAddressIcon = this.findViewById(R.id.collegedetail_tv_address_icon);
        tvUniversityIcon=this.findViewById(R.id.collegedetail_tv_university_icon);

        llAddress = this.findViewById(R.id.collegedetail_ll_address);
        llPhone = this.findViewById(R.id.collegedetail_ll_phone);
        llWebSite = this.findViewById(R.id.collegedetail_ll_website);
        llEmail = this.findViewById(R.id.collegedetail_ll_email);
        llFees = this.findViewById(R.id.collegedetail_ll_fees);
        llIntake = this.findViewById(R.id.collegedetail_ll_intake);
        llUniversity=this.findViewById(R.id.collegedetail_ll_university);

        tvPhoneIcon.setTypeface(tf);
        tvWebsiteIcon.setTypeface(tf);
        tvEmailIcon.setTypeface(tf);
        tvAddressIcon.setTypeface(tf);
        tvUniversityIcon.setTypeface(tf1);

        dbhcd = new DatabaseHelperCollegeDetail(this);

        tvcollegefullname = findViewById(R.id.collegedetail_tv_collegefullname);
        tvaddress = findViewById(R.id.collegedetail_tv_address_value);
        tvphone_value = findViewById(R.id.collegedetail_tv_phone_value);
        tvwebsite_value = findViewById(R.id.collegedetail_tv_website_value);
        tvemail_value = findViewById(R.id.collegedetail_tv_email_value);
        tvfees_value = findViewById(R.id.collegedetail_tv_fees_value);
        tvuniversity_value=findViewById(R.id.collegedetail_tv_university_value);
        tvuniversityid=findViewById(R.id.collegedetail_tv_university_id);
        btnallclosing = findViewById(R.id.collegedetail_btn_allclosing);

        Intent it =  getIntent();
        // A missing CollegeID extra falls back to college id 1; the value is final so the
        // all-closing listener can capture it.
        final int collegeid = it.getIntExtra("CollegeID", 1);
        // The second argument 1 is passed unchanged to the detail query. Every later step reads
        // fields of the returned record, so a null result would throw at the title line.
        college = dbhcd.select_College_detail(collegeid, 1);

        actionBar.setTitle(college.getCollegecommanname());
        tvcollegefullname.setText(college.getCollegename());

        Every_Time et_collegedetail = new Every_Time();
        et_collegedetail.Insert_data(this, "College Detail", college.getCollegecommanname());



        DatabaseHelperCollegewiseIntake db_intake = new DatabaseHelperCollegewiseIntake(this);
        // Branch rows are fetched by the college id stored in the loaded record, not directly by
        // the intent extra.
        ArrayList<GetterSetter_CollegewiseBranchIntake> arr_intake = db_intake.select_Branch(college.getCollegeid());

        // Running totals for the final row; tempvacant only counts branches whose vacant value is
        // not null.
        int tempintake = 0,tempvacant=0;

        // Same view as llIntake, looked up again by its id; each branch row and then the totals
        // row are appended to it in loop order.
        LinearLayout ll = findViewById(R.id.collegedetail_ll_intake);
        ll.setBackgroundColor(Color.WHITE);
        ll.setPadding(1, 1, 1, 1);
        LinearLayout.LayoutParams layoutparam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Column weights are 1, 3, 1 and 1 for branch, closing rank, intake and vacant, so the
        // rank column takes half of each row; on a 600 px row the cells get 100, 300, 100 and 100
        // px. These two params objects are shared by every cell of every row.
        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 3);
        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        // one row per branch, then a final pass adds the totals row
        for (int i = 0; i <= arr_intake.size(); i++) {
            // The loop runs size + 1 times, and only the pass at index size takes the else branch;
            // with an empty branch list that is the sole row, and both totals show --.
            if (i < arr_intake.size()) {
                LinearLayout llBranch = new LinearLayout(this);
                llBranch.setOrientation(LinearLayout.HORIZONTAL);
                param1.setMargins(0, 0, 0, 0);
                param2.setMargins(0, 0, 0, 0);

                llBranch.setBackgroundResource(R.drawable.layout_border);

                final TextView tvbranchname = new TextView(this);
                tvbranchname.setGravity(Gravity.CENTER);
                tvbranchname.setPadding(10, 10, 10, 10);
                tvbranchname.setTextAppearance(this, R.style.smallTextView);
                tvbranchname.setBackgroundResource(R.drawable.cell_border1);

                TextView tvtotalintake = new TextView(this);
                tvtotalintake.setGravity(Gravity.CENTER);
                tvtotalintake.setTextAppearance(this, R.style.smallTextView);
                tvtotalintake.setBackgroundResource(R.drawable.cell_border1);

                TextView tvtotalvacant = new TextView(this);
                tvtotalvacant.setGravity(Gravity.CENTER);
                tvtotalvacant.setTextAppearance(this, R.style.smallTextView);


                TextView tvclosingrank = new TextView(this);
                tvclosingrank.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                tvclosingrank.setTextAppearance(this, R.style.smallTextView);
                tvclosingrank.setBackgroundResource(R.drawable.cell_border1);

                // Shift 1 shows the bare branch name and any other shift adds a -2 suffix, so a
                // second-shift branch Civil appears as Civil-2.
                if (arr_intake.get(i).getShift() == 1) {
                    tvbranchname.setText(arr_intake.get(i).getBranchname() + "");
                } else {
                    tvbranchname.setText(arr_intake.get(i).getBranchname() + "-2");
                }

                // An intake of "0" is displayed as -- but is still parsed and added to the total
                // below, adding nothing.
                if (arr_intake.get(i).getIntake().equalsIgnoreCase("0")) {
                    tvtotalintake.setText("--");
                } else {
                    tvtotalintake.setText(arr_intake.get(i).getIntake() + "");
                }

                // A null vacant value shows -- and is skipped when summing vacant seats.
                if (arr_intake.get(i).getVacant()==null) {
                    tvtotalvacant.setText("--");
                } else {
                    tvtotalvacant.setText(arr_intake.get(i).getVacant() + "");
                }

                if (arr_intake.get(i).getVacant() != null) {
                    // Vacant and intake strings must be whole numbers, since other text makes
                    // Integer.parseInt throw NumberFormatException and ends onCreate. Example:
                    // intakes 60, 0 and 120 with vacants 5, null and 10 give totals 180 and 15.
                    tempvacant=tempvacant+Integer.parseInt(arr_intake.get(i).getVacant());
                }
                tempintake = tempintake + Integer.parseInt(arr_intake.get(i).getIntake());

                // A rank stored as a single space leaves the closing-rank cell empty.
                if (!(arr_intake.get(i).getRank().equalsIgnoreCase(" "))) {
                    tvclosingrank.setText(arr_intake.get(i).getRank() + "");
                }

                // Cells go in the order branch, closing rank, intake, vacant, each with its
                // matching column weight.
                llBranch.addView(tvbranchname, param2);
                llBranch.addView(tvclosingrank, param1);
                llBranch.addView(tvtotalintake, param2);
                llBranch.addView(tvtotalvacant, param2);
                ll.addView(llBranch, layoutparam);
            } else {
                LinearLayout llBranch = new LinearLayout(this);
                llBranch.setOrientation(LinearLayout.HORIZONTAL);
                param1.setMargins(0, 0, 0, 0);
                param2.setMargins(0, 0, 20, 0);
                llBranch.setBackgroundResource(R.drawable.layout_border);

                final TextView tvbranchname = new TextView(this);
                tvbranchname.setPadding(10, 10, 10, 10);
                tvbranchname.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                tvbranchname.setTextAppearance(this, R.style.smallTextView);
                tvbranchname.setBackgroundResource(R.drawable.cell_border1);

                TextView tvtotalintake = new TextView(this);
                tvtotalintake.setGravity(Gravity.CENTER);
                tvtotalintake.setTextAppearance(this, R.style.smallTextView);
                tvtotalintake.setBackgroundResource(R.drawable.cell_border1);

                TextView tvTotalvacant = new TextView(this);
                tvTotalvacant.setGravity(Gravity.CENTER);
                tvTotalvacant.setTextAppearance(this, R.style.smallTextView);

                TextView tvclosingrank = new TextView(this);
                tvclosingrank.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                tvclosingrank.setTextAppearance(this, R.style.smallTextView);
                tvclosingrank.setBackgroundResource(R.drawable.cell_border1);

                // The branch cell stays blank so the Total label sits in the rank column,
                // right-aligned next to the sums.
                tvbranchname.setText(" ");

                // A zero intake total shows -- in both total cells, even when the vacant total is
                // non-zero.
                if (tempintake == 0) {
                    tvtotalintake.setText("--");
                } else {
                    tvtotalintake.setText(tempintake + "");
                }

                if (tempintake == 0) {
                    tvTotalvacant.setText("--");
                } else {
                    tvTotalvacant.setText(tempvacant + "");
                }

                tvclosingrank.setText("Total : ");

                llBranch.addView(tvbranchname, param2);
                llBranch.addView(tvclosingrank, param1);
                llBranch.addView(tvtotalintake, param2);
                llBranch.addView(tvTotalvacant, param2);
                ll.addView(llBranch, layoutparam);

            }
        }

        // A field holding exactly one space means no value and hides its whole row; an empty
        // string does not match and leaves the row visible.
        if (college.getAddress().equalsIgnoreCase(" ")) {
            llAddress.setVisibility(View.GONE);
        } else {
            tvaddress.setText(college.getAddress());
        }
        if (college.getPhone().equalsIgnoreCase(" ")) {
            llPhone.setVisibility(View.GONE);
        } else {
            tvphone_value.setText(college.getPhone());
        }

        if (college.getEmail().equalsIgnoreCase(" ")) {
            llEmail.setVisibility(View.GONE);
        } else {
            tvemail_value.setText(college.getEmail());
        }
        if (college.getWebsite().equalsIgnoreCase(" ")) {
            llWebSite.setVisibility(View.GONE);
        } else {
            tvwebsite_value.setText(college.getWebsite());
        }
        // The university row is hidden when the name is a single space or the text null in any
        // letter case.
        if (!college.getUniversity().equalsIgnoreCase(" ") && !college.getUniversity().equalsIgnoreCase("null")) {
            tvuniversity_value.setText(college.getUniversity());
        } else {
            llUniversity.setVisibility(View.GONE);
        }
        // The university id is kept as text in tvuniversityid, and the university listener parses
        // it back to an int, so it has to stay a plain integer.
        tvuniversityid.setText(college.getUniversityid()+"");

        // A fee that is empty or only whitespace shows as * followed by the college type in
        // parentheses; otherwise a fee 85000 with type Private shows 85000 (Private).
        if (college.getTutionfeeperannum().trim().equalsIgnoreCase("")) {
            tvfees_value.setText("* (" + college.getCollegetype() + ")");
        } else {
            tvfees_value.setText(college.getTutionfeeperannum() + " (" + college.getCollegetype() + ")");
        }
        tvwebsite_value.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String weburl = college.getWebsite();
                String extension = "http://";
                String url = extension + weburl;
                Intent it11=new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(it11);
            }
        });
        btnallclosing.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // collegeid is the intent value captured by the final local, sent with the common
                // name under lower-case extra keys.
                Intent it = new Intent(College_Detail.this, All_Closing.class);
                it.putExtra("collegeid", collegeid);
                it.putExtra("collegename", college.getCollegecommanname());
                startActivity(it);
            }
        });
        tvuniversity_value.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The id is read back from tvuniversityid rather than from the college record.
                int uid=Integer.parseInt(tvuniversityid.getText().toString());
                Intent it11 = new Intent(College_Detail.this, University_Detail.class);
                it11.putExtra("universityid",uid);
                startActivity(it11);
            }
        });
        tvemail_value.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto: URI targets email apps; when none is installed the
                // ActivityNotFoundException is caught and a toast is shown instead.
                Intent emailintent = new Intent(Intent.ACTION_SENDTO);
                emailintent.setType("text/plain");
                emailintent.putExtra(Intent.EXTRA_SUBJECT, "From MBA-2015");
                emailintent.setData(Uri.parse("mailto:" + college.getEmail()));
                emailintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(emailintent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(College_Detail.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvphone_value.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent dial = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in, and a + is always
                // put before the stored phone.
                dial.setData(Uri.parse("tel:+" + college.getPhone()));
                try {
                    startActivity(dial);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(College_Detail.this, "There are no call clients installed.", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

}
