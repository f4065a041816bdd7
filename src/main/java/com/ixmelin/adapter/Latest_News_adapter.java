/*
 * Supplies rows for a news list, each showing the day, month, year, title and id of an item.
 * getView reuses convertView through a ViewHolder kept in the view's tag, and inflates and caches
 * the five TextViews only for new rows. Rows alternate between two backgrounds by position.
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
import com.ixmelin.gettersetter.GetterSetter_LatestNews;

import java.util.ArrayList;

public class Latest_News_adapter extends BaseAdapter {
    Activity activity;
    /**
     * Read by reference on each call, so a caller changing this list changes what the adapter
     * shows.
     */
    public ArrayList<GetterSetter_LatestNews> list;
    Typeface tf;

    public Latest_News_adapter(Activity activity, ArrayList<GetterSetter_LatestNews> list) {
        this.activity = activity;
        this.list = list;
        // The font is loaded once for the adapter instead of once per row.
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
        // Every row returns id 0, so listeners must rely on the position.
        return 0;
    }

    private class ViewHolder {
        TextView txtnewstitle, txtnewsid, txtnewsyear, txtnewsmonth, tvNewsDay;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        View rowview = convertView;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        ViewHolder holder;
        // When nothing is recycled, the five views are found once and stored in the holder; later
        // calls for the reused row read them straight from the tag.
        if (rowview == null) {
            rowview = layoutInflater.inflate(R.layout.list_news_new, null);
            holder = new ViewHolder();
            holder.txtnewsmonth = rowview.findViewById(R.id.listnews_tv_month);
            holder.txtnewsyear = rowview.findViewById(R.id.listnews_tv_year);
            holder.txtnewstitle = rowview.findViewById(R.id.listnews_tv_title);
            holder.txtnewsid = rowview.findViewById(R.id.listnews_tv_id);
            holder.tvNewsDay = rowview.findViewById(R.id.listnews_tv_date);
            rowview.setTag(holder);
        } else {
            holder = (ViewHolder) rowview.getTag();
        }
        // Month and year are concatenated with "" to make them strings, while day and title are
        // passed to setText exactly as their getters return them.
        holder.txtnewsmonth.setText("" + list.get(i).getNewsmonth());
        holder.txtnewsyear.setText("" + list.get(i).getNewsyear());
        holder.tvNewsDay.setText(list.get(i).getNewsday());
        holder.txtnewstitle.setText(list.get(i).getNewstitle());
        // The id is converted to text the same way, by concatenating it with "".
        holder.txtnewsid.setText(list.get(i).getNewsid() + "");

        // Position 4 takes the even drawable and position 5 the odd one. It is set on every call
        // because a recycled row would otherwise keep the background of its previous position.
        if (i % 2 == 0) {
            rowview.setBackgroundResource(R.drawable.even_list_click);
        } else {
            rowview.setBackgroundResource(R.drawable.odd_list_click);
        }
        return rowview;
    }
}
