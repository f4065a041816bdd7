/*
 * Shows the cities found in the BankBranch table as a list of City objects, or a dialog when there
 * are none. Each edit of the search box rebuilds the list from the cities whose labels contain the
 * typed text, ignoring case. A tap opens Bank_Detail with the tapped row's label as the "city"
 * extra.
 */
package com.ixmelin.design;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixmelin.R;
import com.ixmelin.adapter.CityforBankAdapter;
import com.ixmelin.databasehelper.DatabaseHelpercityforbank;
import com.ixmelin.gettersetter.City;

import java.util.ArrayList;

public class CityforBank extends BaseActivity {

    ListView list1;
    Activity mactivity;
    EditText cityname;
    DatabaseHelpercityforbank dbhcb;

    InputMethodManager inputMethodManager;
    /**
     * Full result of the city query; the search always filters from this list, so widening a
     * search brings cities back.
     */
    ArrayList<City> city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cityforbank_helpcenter);
        setTitle("ICICI Bank Branches");
        mactivity = this;
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        list1 = findViewById(R.id.cityforbank_list1);
        cityname = findViewById(R.id.cityforbank_ed_cityname);

        dbhcb = new DatabaseHelpercityforbank(this);
        // Above API 19 each label carries its row count, so a city with 3 branch rows reads "Pune
        // (3)"; otherwise labels are plain distinct city names.
        if (Build.VERSION.SDK_INT > 19) {
            city = dbhcb.select_City("select city||' ('||count(city)||')' as city from BankBranch group by city order by city");
        } else {
            city = dbhcb.select_City("select distinct City as city from BankBranch ORDER BY City");
        }

        // With no cities no adapter is set and the list stays empty behind the dialog; the search
        // listener below is still attached.
        if(city.size()<1)
        {
            AlertDialog.Builder alert=new AlertDialog.Builder(mactivity);
            alert.setMessage("Sorry Bank detail is not available");
            alert.setPositiveButton("OK", null);
            alert.setCancelable(true);
            alert.create().show();
        }
        else{

            CityforBankAdapter cadap = new CityforBankAdapter(mactivity, city);
            list1.setAdapter(cadap);
        }

        cityname.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                ArrayList<City> tempArrayList = new ArrayList<City>();

                for (City c : city) {
                    // Both sides are lowercased and the search text trimmed, so matching ignores
                    // case and surrounding spaces; an empty search matches every city. The match
                    // runs on the full label, so with counted labels a typed digit can match the
                    // count.
                    if (c.getCityname().toLowerCase().contains(s.toString().toLowerCase().trim())) {
                        tempArrayList.add(c);
                    }
                }

                // A new adapter is built on each edit instead of updating the current one.
                CityforBankAdapter cadap = new CityforBankAdapter(mactivity, tempArrayList);
                list1.setAdapter(cadap);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                TextView tv = view.findViewById(R.id.list_cityforbank_tv_cityname);
                String cityname = tv.getText().toString();

                // The extra holds the label exactly as shown, including the count suffix when the
                // grouped query was used.
                Intent detail = new Intent(CityforBank.this, Bank_Detail.class);
                detail.putExtra("city", cityname);
                startActivity(detail);

            }
        });
    }
}
