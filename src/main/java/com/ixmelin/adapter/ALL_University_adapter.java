/*
 * Supplies rows for a list of colleges, showing each record's id and common name. The list asks
 * getCount for the size and then calls getView once per visible position. getView inflates a row
 * only when no recycled view is passed in, and keeps that row's two TextViews in a ViewHolder
 * stored as the view's tag. Rows alternate between two backgrounds according to whether their
 * position is even or odd.
 */
package com.ixmelin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixmelin.R;
import com.ixmelin.gettersetter.GetterSetter_College;

import java.util.ArrayList;

public class ALL_University_adapter extends BaseAdapter {
    Activity activity;
    /**
     * The list is kept by reference and read on every call, so any caller that changes it changes
     * what this adapter reports.
     */
    public ArrayList<GetterSetter_College> list;

    public ALL_University_adapter(Activity activity, ArrayList<GetterSetter_College> list) {
        this.activity = activity;
        this.list = list;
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
        // Every row reports id 0, so callers must identify rows by position or by getItem, not by
        // id.
        return 0;
    }

    private class ViewHolder {
        TextView txtuniversityname, txtuniversityid;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View rowview = convertView;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        ViewHolder holder;
        // A null convertView means there is nothing to recycle, so a new row is inflated and its
        // holder is attached with setTag for the else branch to read back later.
        if (rowview == null) {
            rowview = layoutInflater.inflate(R.layout.list_university, null);
            holder = new ViewHolder();
            holder.txtuniversityname = rowview.findViewById(R.id.list_alluniversity_tv_universityshortname);
            holder.txtuniversityid = rowview.findViewById(R.id.list_alluniversity_universityid);
            rowview.setTag(holder);
        } else {
            holder = (ViewHolder) rowview.getTag();
        }

        // Concatenating with "" turns the id into a String for setText.
        holder.txtuniversityid.setText(list.get(i).getCollegeid() + "");
        holder.txtuniversityname.setText(list.get(i).getCollegecommanname().toString());

        // Position 0 gets the even drawable and position 3 gets the odd one. The background is set
        // on every call because a recycled view still carries the background of the position it
        // last showed.
        if (i % 2 == 0) {
            rowview.setBackgroundResource(R.drawable.even_list_click);
        } else {
            rowview.setBackgroundResource(R.drawable.odd_list_click);
        }

        return rowview;
    }


}
