/*
 * Shows a numbered list whose length is set by setCount rather than by the items list, with each
 * row's text built only from its position.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;

import java.util.Map;

/**
 * 股票详情 档位适配器
 */
public class StockDetailAdapter extends BaseHolderAdapter {
    private Integer count;

    public StockDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public void initViewHolder(Map holderMap, int position, View view) {
        holderMap.put("position", view.findViewById(AppResources.IdRes.tv_stock_detail));
    }

    @Override
    public View createItemView(LayoutInflater inflater, int position) {
        return inflater.inflate(AppResources.LayoutRes.layout_stock_list_detail, null);
    }

    @Override
    public int getCount() {
        // The row count comes only from count, so the inherited items list has no effect on what
        // is shown; null means no rows.
        return null == count ? 0 : count;
    }

    @Override
    public void bindItemView(View view, BaseHolderAdapter.ViewHolder viewHolder, Map containViews, int position) {
        TextView positionTv = (TextView) containViews.get("position");
        // Position 0 shows "1" followed by the str_stock_handicap string, position 1 shows "2",
        // and so on.
        positionTv.setText((position+1)+context.getResources().getString(AppResources.StringRes.str_stock_handicap));
    }


    public void setCount(Integer count) {
        this.count = count;
        notifyDataSetChanged();
    }
}
