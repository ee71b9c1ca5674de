/*
 * Lists stock lists in a popup. Each row shows a type icon, the list's name and a check mark on
 * the currently selected list. The constructor takes the lists and the selected entry. getView
 * reuses rows through a holder kept in the view's tag, and picks the icon from words found in the
 * list name.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.OptionalComponetInfo;

import java.util.List;

public class StockListAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private List<OptionalComponetInfo> items = null;
    private Context context = null;
    /**
     * Compared by list_name only, so it must not be null. Any two lists with the same name both
     * show the check.
     */
    private OptionalComponetInfo selectedInfo = null;

    public StockListAdapter(Context context, List<OptionalComponetInfo> allStockList, OptionalComponetInfo listInfo) {
        this.context = context;
        this.items = allStockList;
        this.inflater = LayoutInflater.from(context);
        selectedInfo = listInfo;
    }

    /**
     * Replaces the list by reference without calling notifyDataSetChanged, so the caller has to
     * trigger a redraw.
     */
    public void setItems(List<OptionalComponetInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StockListViewHolder holder = null;
        if (convertView == null) {
            holder = new StockListViewHolder();
            convertView = inflater.inflate(R.layout.listitem_popwindow_stocklist, null);
            holder.typeIcon = convertView.findViewById(R.id.listitem_popwindow_stocklist_iv_type);
            holder.typeNameView = convertView.findViewById(R.id.listitem_popwindow_stocklist_tx_stocklisttype);
            holder.chooseIcon = convertView.findViewById(R.id.listitem_popwindow_stocklist_iv_choose);
            com.zhy.changeskin.SkinManager.getInstance().injectSkin(convertView);
            convertView.setTag(holder);
        } else {
            holder = (StockListViewHolder) convertView.getTag();
        }

        // The checks run in order, so a name containing both "自选" and "模拟" gets the zx_zx icon.
        // Names that match neither check get zx_spcc.
        if ((items.get(position).list_name).contains("自选")) {
            holder.typeIcon.setImageResource(R.drawable.zx_zx);
        } else if ((items.get(position).list_name).contains("mining_stock") || (items.get(position).list_name).contains("模拟")) {
            holder.typeIcon.setImageResource(R.drawable.zx_mncc);
        } else {
            holder.typeIcon.setImageResource(R.drawable.zx_spcc);
        }

        holder.typeNameView.setText(items.get(position).list_name);

        if (selectedInfo.list_name.equals(items.get(position).list_name)) {
            holder.chooseIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space in the layout, unlike GONE.
            holder.chooseIcon.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    class StockListViewHolder {
        ImageView typeIcon;
        TextView typeNameView;
        ImageView chooseIcon;
    }
}
