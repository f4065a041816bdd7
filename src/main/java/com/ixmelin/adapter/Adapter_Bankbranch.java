/*
 * Supplies rows for a list of bank branches, each showing a branch name and an address. getView
 * reuses convertView when one is given, finding the row's TextViews through a ViewHolder kept in
 * the view's tag, and inflates a fresh row only otherwise. Every row gets the same background
 * drawable, whatever its position.
 */
package com.ixmelin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixmelin.R;
import com.ixmelin.gettersetter.Bank;

import java.util.ArrayList;

public class Adapter_Bankbranch extends BaseAdapter {
    Activity activity;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up in getCount
     * and getView.
     */
    public ArrayList<Bank> list;

    public Adapter_Bankbranch(Activity activity, ArrayList<Bank> list) {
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
        // All rows share id 0, so positions are the only way to tell them apart.
        return 0;
    }

    private class ViewHolder {
        TextView txtbranchname;
        TextView txtaddress;
        TextView txtphone;
        TextView txtArrow;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View rowview = convertView;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        ViewHolder holder;
        // Without a recycled view, the row is inflated and its lookups are cached once, so later
        // reuse of the row skips findViewById.
        if (rowview == null) {
            rowview = layoutInflater.inflate(R.layout.list_bankbranch, null);
            holder = new ViewHolder();
            holder.txtbranchname = rowview.findViewById(R.id.list_bankbranch_tv_branchname);
            holder.txtaddress = rowview.findViewById(R.id.list_bankbranch_tv_branchaddress);
            holder.txtphone = rowview.findViewById(R.id.list_bankbranch_tv_phone);

            rowview.setTag(holder);
        } else {
            holder = (ViewHolder) rowview.getTag();
        }

        // Both getters must return non-null values, because toString is called on each of them.
        holder.txtbranchname.setText(list.get(i).getBranchname().toString() + "");
        holder.txtaddress.setText(list.get(i).getAddress().toString());
        // The drawable is applied on every call, so a recycled row always ends up with the same
        // background.
        rowview.setBackgroundResource(R.drawable.list_background_color);

        return rowview;
    }
}
