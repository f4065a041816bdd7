/*
 * Binds cursor rows to a layout through the framework's column-to-view mapping, then picks each
 * row's background by the screen the adapter was built with. On College_List, rows alternate
 * between two drawables by position. On All_Closing or All_Branches, every row gets one fixed
 * drawable, and other contexts keep the layout's own background.
 */
package com.ixmelin.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;

import com.ixmelin.R;
import com.ixmelin.design.All_Branches;
import com.ixmelin.design.All_Closing;
import com.ixmelin.design.College_List;

public class SimpleCursorAdapter1 extends SimpleCursorAdapter {
	private Context context;
	Typeface tf;
	public SimpleCursorAdapter1(Context context, int layout, Cursor c,
			String[] from, int[] to) {
		super(context, layout, c, from, to);
		this.context=context;
		tf = Typeface.createFromAsset(context.getAssets(),
				"MaterialIcons-Regular.ttf");
	}
	

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view=super.getView(position, convertView, parent);

		
		if(this.context instanceof College_List){
			// Even positions 0, 2, 4 take the even drawable, and 1, 3, 5 take the odd one.
			if(position%2==0){
				view.setBackgroundResource(R.drawable.even_list_click);
			}
			else{
				view.setBackgroundResource(R.drawable.odd_list_click);
			}
		}
		if (this.context instanceof All_Closing||this.context instanceof All_Branches) {
			view.setBackgroundResource(R.drawable.list_background_color);
		}
		
        return view;
		
	}
}
