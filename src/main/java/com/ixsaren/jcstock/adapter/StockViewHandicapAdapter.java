/*
 * Lays out stock quote data in rows of two title-and-value pairs, left and right, taken from
 * StockViewHandicapItem entries. Each item may carry a color for either value, and separator views
 * are shown only under odd rows that are not the last. Rows are for display only, because
 * isEnabled returns false for every position. The list can be replaced with setItems, after which
 * the host refreshes the list view.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.pms.StockViewHandicapItem;
import com.ixsaren.jcstock.AppResources.Layout;
import com.ixsaren.jcstock.AppResources.ViewResIds;
import com.zhy.changeskin.SkinManager;

import java.util.List;

/**
 * 功能描述：股票盘口Adapter
 */
public class StockViewHandicapAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    private String tag = "StockViewHandicapAdapter";

    List<StockViewHandicapItem> items;

    public StockViewHandicapAdapter(Context context, List<StockViewHandicapItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if(items == null){
            return 0;
        }
        return items.size();
    }

    /**
     * Static, so it holds no reference to the adapter; its six views are looked up once for each
     * inflated row.
     */
    public static class HandicapViewHolder {

        public TextView leftDataText;
        public TextView rightDataText;
        public TextView leftTitleText;
        public TextView rightTitleText;
        public View rightDataView;
        public View leftDataView;

    }

    @Override
    public StockViewHandicapItem getItem(int position) {
        // No null guard; this expects a list to be set and a position below getCount.
        return items.get(position);
    }

    public void setItems(List<StockViewHandicapItem> items) {
        this.items = items;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) { return false; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HandicapViewHolder holder = null;
        if(convertView == null){
            holder = new HandicapViewHolder();
            convertView = inflater.inflate(Layout.layout_stock_handicap_item, null);
            SkinManager.getInstance().injectSkin(convertView);
            holder.leftDataText = convertView.findViewById(ViewResIds.tv_left_stock_data);
            holder.rightDataText = convertView.findViewById(ViewResIds.tv_right_stock_data);
            holder.leftDataView = convertView.findViewById(ViewResIds.view_left_stock_data);
            holder.rightDataView = convertView.findViewById(ViewResIds.view_right_stock_data);
            holder.leftTitleText = convertView.findViewById(ViewResIds.tv_left_stock_data_title);
            holder.rightTitleText = convertView.findViewById(ViewResIds.tv_right_stock_data_title);
            convertView.setTag(holder);
        }else{
            holder = (HandicapViewHolder)convertView.getTag();
        }

       // A null list or a null item leaves the recycled row's texts and colors as they were.
       if(items != null && items.get(position) != null) {

           holder.leftTitleText.setText(items.get(position).getItemTitleLeft());
           holder.leftDataText.setText(items.get(position).getItemDataLeft());
           // A color is applied only when present, so a recycled row bound to an item with no left
           // or right color keeps the previous row's text color.
           if(items.get(position).getItemColorLeft() != null){
               holder.leftDataText.setTextColor(items.get(position).getItemColorLeft().intValue());
           }
           holder.rightTitleText.setText(items.get(position).getItemTitleRight());
           holder.rightDataText.setText(items.get(position).getItemDataRight());
           if(items.get(position).getItemColorRight() != null){
             holder.rightDataText.setTextColor(items.get(position).getItemColorRight().intValue());
           }
           //奇数行且非最后一行显示分隔视图
           if(position % 2 == 0 || position == items.size() - 1){
               holder.leftDataView.setVisibility(View.GONE);
               holder.rightDataView.setVisibility(View.GONE);
           }else{
               holder.leftDataView.setVisibility(View.VISIBLE);
               holder.rightDataView.setVisibility(View.VISIBLE);
           }

        }

        return convertView;
    }
}
