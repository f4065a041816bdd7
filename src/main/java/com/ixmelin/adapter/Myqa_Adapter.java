/*
 * Supplies rows for a question list, each showing a question id and name. getView inflates a row
 * only when no recycled view is given, and keeps the two TextViews in a ViewHolder stored as the
 * view's tag. No background is set here, so each row keeps whatever its layout or previous use
 * gave it.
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
import com.ixmelin.gettersetter.GetterSetter_Myqa;

import java.util.ArrayList;

public class Myqa_Adapter extends BaseAdapter {
    Activity activity;
    /**
     * The list is shared with the caller rather than copied, so changes to it are reflected in the
     * rows.
     */
    public ArrayList<GetterSetter_Myqa> list;

    public Myqa_Adapter(Activity activity, ArrayList<GetterSetter_Myqa> list) {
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
        // All rows report id 0, so callers must work from positions.
        return 0;
    }

    private class ViewHolder {
        TextView txtqid, txtqname;
    }

    Typeface tf;

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View rowview = convertView;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        ViewHolder holder;

        // New rows are inflated and their lookups cached in the holder; recycled rows reuse the
        // holder from the tag.
        if (rowview == null) {
            rowview = layoutInflater.inflate(R.layout.myqa_list_row, null);
            holder = new ViewHolder();
            holder.txtqid = rowview.findViewById(R.id.myqa_row_qid);
            holder.txtqname = rowview.findViewById(R.id.myqa_row_qname);
            rowview.setTag(holder);
        } else {
            holder = (ViewHolder) rowview.getTag();
        }
        holder.txtqid.setText(list.get(i).getQid() + "");
        // Because the name is concatenated with "", a null name is shown as the text "null"
        // instead of throwing.
        holder.txtqname.setText(list.get(i).getQname() + "");
        return rowview;
    }
}
