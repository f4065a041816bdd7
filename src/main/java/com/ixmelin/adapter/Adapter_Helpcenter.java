/*
 * Supplies rows for a help-center list, each showing a college name, a college ID and an address.
 * The constructor loads a typeface from the app's assets once per adapter. getView recycles
 * convertView through a ViewHolder stored as the view's tag, and gives every row one common
 * background.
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
import com.ixmelin.gettersetter.Helpcenter;

import java.util.ArrayList;

public class Adapter_Helpcenter extends BaseAdapter {
    Activity activity;
    public ArrayList<Helpcenter> list;
    /**
     * Created once in the constructor rather than once per row, because loading a font from assets
     * means reading a file.
     */
    Typeface tf;

    public Adapter_Helpcenter(Activity activity, ArrayList<Helpcenter> list) {
        this.activity = activity;
        this.list = list;
        // The font file name must match an asset bundled with the app for createFromAsset to build
        // the typeface.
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
        // Each row returns id 0, so selection handlers have to work from the position.
        return 0;
    }

    private class ViewHolder {
        TextView txtCollegeID;
        TextView txtcollegename;
        TextView txtaddress;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View rowview = convertView;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        ViewHolder holder;
        // A fresh row is inflated only when the list offers no view to reuse; otherwise the cached
        // holder is read back from the tag.
        if (rowview == null) {
            rowview = layoutInflater.inflate(R.layout.list_helpcenter, null);
            holder = new ViewHolder();
            holder.txtcollegename = rowview.findViewById(R.id.list_helpcenter_tv_collegename);
            holder.txtaddress = rowview.findViewById(R.id.list_helpcenter_tv_collegeaddress);
            holder.txtCollegeID = rowview.findViewById(R.id.list_helpcenter_tv_collegeid);
            rowview.setTag(holder);
        } else {
            holder = (ViewHolder) rowview.getTag();
        }

        // The name and address getters must not return null, since toString is called on them; the
        // ID, by contrast, is converted by concatenating it with "".
        holder.txtcollegename.setText(list.get(i).getCollegename().toString());
        holder.txtCollegeID.setText(list.get(i).getCollegeID() + "");
        holder.txtaddress.setText(list.get(i).getAddress().toString());
        // The background is reapplied on every call so that recycled rows look identical.
        rowview.setBackgroundResource(R.drawable.list_background_color);

        return rowview;
    }

}
