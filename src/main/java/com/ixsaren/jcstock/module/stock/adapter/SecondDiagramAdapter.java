/*
 * Feeds a list with the labels of a string-array resource, one text row per entry, and highlights
 * the row whose position equals selectedIndex. The constructor loads the labels once, and
 * getCount, getItem and getView all read that array. Each time getView binds a row, it reads
 * selectedIndex to choose between the highlight style and the normal style.
 */
package com.ixsaren.jcstock.module.stock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;

import app.skin.LunaResourceMapper;

public class SecondDiagramAdapter extends BaseAdapter {

    /**
     * Filled once in the constructor. getCount treats null as an empty list, but getItem and
     * getView index into the array with no null or bounds check.
     */
    String[] labels = null;
    private Context context;
    private LayoutInflater inflater;
    private int selectedIndex = 0;

    public SecondDiagramAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
        labels = context.getResources().getStringArray(AppResources.ArrayRes.stock_seconddiagram_label);
    }

    public int getSelectedIndex() {
     return selectedIndex;
    }

    /**
     * Only stores the value. Rows already on screen keep their old style until the list calls
     * getView again, for example after notifyDataSetChanged.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return labels == null ? 0 : labels.length;
    }

    @Override
    public Object getItem(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LabelHolder holder;
        if (convertView == null)
        {
            holder = new LabelHolder();
            convertView = inflater.inflate(AppResources.Layout2.listitem_stockseconddiagram_new, null);
            holder.label = (TextView) convertView.findViewById(AppResources.ViewResIds.tv_label);
            convertView.setTag(holder);
        }
        else
        {
            holder = (LabelHolder) convertView.getTag();
        }

        holder.label.setText(labels[position]);

        // Both branches set the text color and the background because a recycled convertView still
        // carries the style of the row it last showed. The normal color goes through
        // LunaResourceMapper before it is resolved.
        if (position == selectedIndex)
        {
            holder.label.setTextColor(context.getResources().getColor(AppResources.ColorRes.cor_EE2F21));
            holder.label.setBackgroundResource(AppResources.DrawableResIds.shape_0000_c5_33ee2f21);
        }
        else
        {
            holder.label.setTextColor(context.getResources().getColor(LunaResourceMapper.Companion.mapColor(AppResources.ColorRes.c0)));
            holder.label.setBackgroundResource(AppResources.DrawableResIds.shape_0000_c5_f3f5fa);
        }

        return convertView;
    }

    public class LabelHolder {
        public TextView label;
    }
}
