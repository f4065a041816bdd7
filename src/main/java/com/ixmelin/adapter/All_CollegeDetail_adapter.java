/*
 * Supplies rows for a list of colleges, each showing the common name, the id and the annual
 * tuition fee. getView reuses convertView through a ViewHolder kept in the tag. It shows " -" when
 * the fee is blank. When the hosting activity is All_College, it decides the row background.
 */
package com.ixmelin.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixmelin.R;
import com.ixmelin.design.All_College;
import com.ixmelin.gettersetter.GetterSetter_College;

import java.util.ArrayList;

/**
 * The activity is checked with instanceof inside getView, so the same adapter behaves differently
 * depending on which screen hosts it.
 */
public class All_CollegeDetail_adapter extends BaseAdapter {
    Activity activity;
    public ArrayList<GetterSetter_College> list;
    Typeface tf;

    public All_CollegeDetail_adapter(Activity activity, ArrayList<GetterSetter_College> list) {
        this.activity = activity;
        this.list = list;
        // The font is loaded once for the adapter's lifetime rather than once for every row.
        tf = Typeface.createFromAsset(activity.getAssets(), "MaterialIcons-Regular.ttf");
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    private class ViewHolder {
        TextView txtcollegename, txtbranch, txthostel, txtfees, txtcollegeid;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View rowview = convertView;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        ViewHolder holder;
        // A null convertView makes the adapter inflate a row and cache its views in a holder; a
        // non-null one is assumed to carry that holder in its tag.
        if (rowview == null) {
            rowview = layoutInflater.inflate(R.layout.list_allcollegedetail, null);
            holder = new ViewHolder();
            holder.txtcollegename = rowview.findViewById(R.id.list_allcollegedetail_tv_collegeshortname);
            holder.txtcollegeid = rowview.findViewById(R.id.list_allcollegedetail_collegeid);
            holder.txtfees = rowview.findViewById(R.id.list_allcollegedetail_tv_fees_value);
            rowview.setTag(holder);
        } else {
            holder = (ViewHolder) rowview.getTag();
        }
        holder.txtcollegeid.setText(list.get(i).getCollegeid() + "");
        holder.txtcollegename.setText(list.get(i).getCollegecommanname().toString());
        // The name view's Android id is replaced with the college id, narrowed to int by the cast.
        // Later reuse still works because the holder keeps direct references to the views rather
        // than looking them up by id.
        holder.txtcollegename.setId((int) list.get(i).getCollegeid());


        // Trimming first means a fee of "" or "   " shows " -", while "45000" is shown as is. The
        // getter must not return null.
        if (list.get(i).getTutionfeeperannum().trim().equalsIgnoreCase("")) {
            holder.txtfees.setText(" -");
        } else {
            holder.txtfees.setText(list.get(i).getTutionfeeperannum());
        }

        // This even/odd choice is set only when the host is All_College.
        if (activity instanceof All_College) {
            if (i % 2 == 0) {
                rowview.setBackgroundResource(R.drawable.even_list_click);
            } else {
                rowview.setBackgroundResource(R.drawable.odd_list_click);
            }

        }
        // The condition is the same as the one above, so for All_College this background replaces
        // the alternating one. Under other hosts, a row keeps whatever background it already has.
        if (activity instanceof All_College) {
            rowview.setBackgroundResource(R.drawable.list_background_color);
        }

        return rowview;
    }


}
