/*
 * Builds checkbox rows of branch names and keeps LastYearCutoff.branch_value, a shared static
 * list, in step with what the user ticks. Each getView call inflates a fresh row and checks the
 * box if its name appears in branch_value, ignoring case. It then attaches a click listener that
 * adds the name when the box is ticked and removes every matching entry when it is unticked. The
 * selection therefore lives in branch_value rather than in the views, so it survives scrolling and
 * rebuilding.
 */
package com.ixmelin.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;

import com.ixmelin.R;
import com.ixmelin.design.LastYearCutoff;
import com.ixmelin.gettersetter.GetterSetter_Branch;

import java.util.ArrayList;

public class Branch_Adapter extends BaseAdapter {
    Activity mactivity;
    public ArrayList<GetterSetter_Branch> list;
    ListView listbranch;

    public Branch_Adapter(Activity mactivity, ArrayList<GetterSetter_Branch> list, ListView listbranch) {
        this.mactivity = mactivity;
        this.list = list;
        this.listbranch = listbranch;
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
        CheckBox chkbranchname;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        // convertView is ignored and a new row is inflated on every call, so a row's checked state
        // always comes from branch_value and never from a recycled view.
        View rowview = mactivity.getLayoutInflater().inflate(R.layout.list_specialization, null);

        final ViewHolder holder = new ViewHolder();
        holder.chkbranchname = rowview.findViewById(R.id.list_ch_specialization);

        holder.chkbranchname.setText(list.get(i).getBranchname());


        // This scan only ever sets the box to checked; a name missing from branch_value leaves the
        // freshly inflated box in its initial state.
        for (int j = 0; j < LastYearCutoff.branch_value.size(); j++) {
            if (holder.chkbranchname.getText().toString().equalsIgnoreCase(LastYearCutoff.branch_value.get(j).toString())) {
                holder.chkbranchname.setChecked(true);
            }
        }

        holder.chkbranchname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // By the time onClick runs, the click has already toggled the box, so true here
                // means the user has just ticked it.
                if (holder.chkbranchname.isChecked()) {
                    // No check is made for an existing entry, so the same name could be added more
                    // than once; the removal loop below clears every copy.
                    LastYearCutoff.branch_value.add(holder.chkbranchname.getText().toString());

                } else {
                    for (int j = 0; j < LastYearCutoff.branch_value.size(); j++) {
                        if (LastYearCutoff.branch_value.get(j).equalsIgnoreCase(holder.chkbranchname.getText().toString())) {
                            // Decrementing j makes up for the shift left after a removal. For
                            // example, with ["CE","ce"], unticking "CE" removes index 0, j goes
                            // back to 0, and "ce" is then found and removed too.
                            LastYearCutoff.branch_value.remove(j--);
                        }
                    }
                }
            }
        });

        // Alternating backgrounds are applied only when the host is LastYearCutoff.
        if (mactivity instanceof LastYearCutoff) {
            if (i % 2 == 0) {
                rowview.setBackgroundResource(R.drawable.even_list_click);
            } else {
                rowview.setBackgroundResource(R.drawable.odd_list_click);
            }

        }


        return rowview;
    }
}
