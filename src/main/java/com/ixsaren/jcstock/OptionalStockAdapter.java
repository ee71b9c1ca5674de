package com.ixsaren.jcstock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results of the stock search screen: one row per stock with its name and code.
 */
public class OptionalStockAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<StockInfo> stocks = new ArrayList<StockInfo>();

    public OptionalStockAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /** Replaces the rows; the list redraws after notifyDataSetChanged. */
    public void setData(List<StockInfo> data) {
        stocks.clear();
        if (data != null) {
            stocks.addAll(data);
        }
    }

    @Override
    public int getCount() {
        return stocks.size();
    }

    @Override
    public StockInfo getItem(int position) {
        return stocks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_stock_search, parent, false);
            SkinManager.getInstance().injectSkin(convertView);
            // the row only opens the stock; adding to the watchlist is not offered here
            convertView.findViewById(R.id.ll_add).setVisibility(View.GONE);
        }
        StockInfo stock = getItem(position);
        TextView nameCode = convertView.findViewById(R.id.tv_stocknamecode);
        nameCode.setText(stock.getName() + " " + stock.getCode());
        return convertView;
    }
}
