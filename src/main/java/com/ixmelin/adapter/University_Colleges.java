/*
 * Shows college entries, each with a name and an id, and gives the rows backgrounds that alternate
 * by position. The adapter stores the caller's list itself, and the count and every row are read
 * from it each time they are asked for.
 */
package com.ixmelin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixmelin.R;
import com.ixmelin.gettersetter.GetterSetter_UniversityColleges;

import java.util.ArrayList;

public class University_Colleges extends BaseAdapter {
	

	// Declare Variables
	Activity activity;
	public ArrayList<GetterSetter_UniversityColleges> list;

	public University_Colleges(Activity activity,
			ArrayList<GetterSetter_UniversityColleges> list) {

		this.activity = activity;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		// Every row reports id 0 rather than a per-row id.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = activity.getLayoutInflater();
		final ViewHolder holder;
		// A row view is inflated only when there is none to reuse. Its two text views are found
		// once and kept in a ViewHolder set as the tag, so recycled rows skip the lookups.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.list_university_colleges, null);
			
			holder = new ViewHolder();
			holder.txtcollegename = convertView
					.findViewById(R.id.list_university_colleges_collegename);
			holder.txtcollegeid = convertView
					.findViewById(R.id.list_university_colleges_collegeid);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Concatenating with an empty string turns the id into text for setText.
		holder.txtcollegeid.setText(""+list.get(position).getOtherCollegeID());
		holder.txtcollegename.setText(list.get(position).getCollegename().toString());


		// The background is set on every bind, not only on inflate, because a recycled view may
		// come from a row of the other parity.
		if (position % 2 == 0) {

			convertView.setBackgroundResource(R.drawable.even_list_click);

		}

		else {
			convertView.setBackgroundResource(R.drawable.odd_list_click);

		}
		
		return convertView;
	}

	private class ViewHolder {
		TextView txtcollegename,txtcollegeid;
		
	}
}
