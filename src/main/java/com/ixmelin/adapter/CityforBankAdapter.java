/*
 * Supplies rows for a list of cities, showing only each city's name. getView reuses convertView
 * through a ViewHolder kept in the view's tag, and colors rows alternately by whether their
 * position is even or odd. The constructor loads a typeface from the app's assets.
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
import com.ixmelin.gettersetter.City;

import java.util.ArrayList;

public class CityforBankAdapter extends BaseAdapter {
    Activity activity;
    /**
     * The caller's list is used directly, so edits to it change the rows the adapter serves.
     */
    public ArrayList<City> list;
    Typeface tf;

    public CityforBankAdapter(Activity activity, ArrayList<City> list) {
        this.activity = activity;
        this.list = list;
        // The font is built once when the adapter is created, not once per row.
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
        // The constant id 0 means row clicks must be resolved by position.
        return 0;
    }

    private class ViewHolder {
        TextView txtcityname;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View rowview = convertView;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        ViewHolder holder;
        // Inflation and findViewById happen only for brand-new rows; reused rows get their holder
        // back from the tag.
        if (rowview == null) {
            rowview = layoutInflater.inflate(R.layout.list_cityforbank, null);
            holder = new ViewHolder();
            holder.txtcityname = rowview.findViewById(R.id.list_cityforbank_tv_cityname);
            rowview.setTag(holder);
        } else {
            holder = (ViewHolder) rowview.getTag();
        }

        // getCityname must not return null, because toString is called on it.
        holder.txtcityname.setText(list.get(i).getCityname().toString());

        // Even positions such as 0 and 2 get one drawable and odd ones get the other. It is reset
        // on every call because recycled rows keep their old background.
        if (i % 2 == 0) {
            rowview.setBackgroundResource(R.drawable.even_list_click);
        } else {
            rowview.setBackgroundResource(R.drawable.odd_list_click);
        }

        return rowview;
    }


}
