/*
 * Shows each StockInfo as a single line of text, its name followed by its code in parentheses,
 * over the list given to the constructor. Rows are inflated once, skinned, and reused through a
 * holder stored in the view's tag; getCount reports zero when no list was given.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.AppResources.Layout;
import com.ixsaren.jcstock.AppResources.ViewResIds;
import com.zhy.changeskin.SkinManager;

import java.util.List;

/**
 * 类功能描述：股票列表适配器
 */
public class Level2StockListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    List<StockInfo> stocks;

    private String tag = "Level2StockListAdapter";

    public Level2StockListAdapter(Context context, List<StockInfo> stocks) {
        this.context = context;
        this.stocks = stocks;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if(stocks == null) {
            return 0;
        }
        return stocks.size();
    }

    @Override
    public StockInfo getItem(int position) {
        // No null guard: this expects a non-null list and a position below getCount.
        return stocks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StockDetailViewHolder holder = null;

        if (convertView == null) {
            holder = new StockDetailViewHolder();

            convertView = inflater.inflate(Layout.layout_stock_list_detail, null);
            SkinManager.getInstance().injectSkin(convertView);
            holder.detailText = convertView.findViewById(ViewResIds.tv_stock_detail);
            convertView.setTag(holder);
        } else {
            holder = (StockDetailViewHolder) convertView.getTag();
        }

        // A null entry clears the text, so a recycled row shows nothing. Otherwise a name "Alpha"
        // and a code "600001" give "Alpha(600001)", and a null name or code is written as the word
        // null by string concatenation.
        if(stocks.get(position) != null) {
            String name = stocks.get(position).getName();
            String code = stocks.get(position).getCode();
            holder.detailText.setText(name + "(" + code + ")");
        } else {
            holder.detailText.setText("");
        }
        return convertView;
    }

    public final class StockDetailViewHolder {
        public TextView detailText ;
    }
}
