/*
 * Binds a list of string maps to the rows of a listed-new-stock table, one map per row. getView
 * fills eight text cells by pairing columnIds with columnKeys by index, adds a market suffix to
 * the code cell, and colours the three change cells by sign through valueColor. Each row's
 * horizontal scroll view is passed to the inherited attach. setData replaces the rows and clears
 * the selection, and setSelectedPosition marks one row whose expand area getView then toggles.
 * getItem turns a row's code, exchange and url entries into a NewStockBuyInfo.
 */
package com.ixsaren.jcstock.hkusipo;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.TextSizeUtils;
import com.ixsaren.jcstock.quotation.CHScrollView;
import com.ixsaren.jcstock.quotation.ScrollSyncAdapter;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.Map;

public class ListedStockAdapter extends ScrollSyncAdapter {
    private final Context context;
    //是否是美股
    private Boolean isUs;
    //填充的数据及需要显示数据的key值
    private ArrayList<Map<String, String>> items;
    /**
     * Matched as exact text only: "0.00" and "0.00%" get the suspension colour, while "-0.00" gets
     * the headings colour.
     */
    private String zeroValue = "0.00", zeroPercent = "0.00%", negativeZero = "-0.00";
    //相对应view的id
    private int[] columnIds = {AppResources.ViewResIds.tv_name, AppResources.ViewResIds.tv_code, AppResources.ViewResIds.item_date,
                          AppResources.ViewResIds.item_price_ipo, AppResources.ViewResIds.item_price_lasted,
                          AppResources.ViewResIds.item_riseAndFallRate, AppResources.ViewResIds.item_accumulated_gains,
        AppResources.ViewResIds.item_firstday_gains};
    /**
     * Parallel to columnIds: key i fills view i, so both arrays must keep the same length and
     * order. getView relies on index 1 being the code and indices 5 to 7 being the coloured change
     * columns.
     */
    private String[] columnKeys = {"name", "code", "date",
                                   "priceIpo", "priceLasted",
                                   "riseAndFallRate", "accumulatedGains",
                                   "firstdayGains"};
    /**
     * -1 means no row is selected or expanded.
     */
    private int expandedPosition = -1;
    private boolean expanded = false;
    private final ListedNewStockFragment callback;



    public ListedStockAdapter(Context context, ListedNewStockFragment fragment,Boolean isUs) {
        this.context = context;
        this.isUs=isUs;
        callback=fragment;
    }

    /**
     * Colours a change value by its text. Traces: "--" and "-0.00" give the headings colour;
     * "0.00" gives the suspension colour; "-1.23%" and "1.20" get the fall and rise colours, in
     * the order set by getRiseColor.
     */
    private int valueColor(String value)
    {
        int color;

        if(value.startsWith("-") || TextUtils.equals(value,zeroValue) || TextUtils.equals(zeroPercent,value))
        {
            // Checked inside the outer branch because "--" and "-0.00" also start with "-" and
            // would otherwise take the negative colour.
            if(TextUtils.equals(value,"--") || TextUtils.equals(value,negativeZero)){
                color = ResourceUtils.getSkinColor(context, AppResources.ColorRes.cor_public_topic_headings);
            }
            else if(value.startsWith("-"))
            {
                // When getRiseColor is true, negatives use the fall colour; when false, the two
                // colours swap.
                if((AppSession.getInstance()).getRiseColor())
                {
                    color = ResourceUtils.getSkinColor(context, AppResources.ColorRes.cor_public_fall);
                }
                else
                {
                    color =context.getResources().getColor(AppResources.ColorRes.cor_public_rise);
                }
            }
            else
            {
                color = ResourceUtils.getSkinColor(context, AppResources.ColorRes.cor_public_text_suspension);
            }
        }
        else
        {
            if((AppSession.getInstance()).getRiseColor())
            {
                color =context.getResources().getColor(AppResources.ColorRes.cor_public_rise);
            }
            else
            {
                color =ResourceUtils.getSkinColor(context, AppResources.ColorRes.cor_public_fall);
            }
        }

        return color;
    }

    public int getSelectedPosition() {
        return expandedPosition;
    }

    @Override
    public NewStockBuyInfo getItem(int position) {
        // Builds a new object on each call. The url is set only when present and non-empty, so a
        // missing or empty url leaves the object's default.
        NewStockBuyInfo newStockBuyInfo = new NewStockBuyInfo();
        newStockBuyInfo.setCode(items.get(position).get("code"));
        newStockBuyInfo.setExchange(items.get(position).get("exchange"));
        if (items.get(position).get("url") != null && items.get(position).get("url").length() > 0) {
            newStockBuyInfo.setRequestTheUrl(items.get(position).get("url"));
        }
        return newStockBuyInfo;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StockRowHolder holder;
        // A recycled view keeps its holder, so inflation, cell lookup and attach run once per row
        // view.
        if (convertView == null) {
            holder = new StockRowHolder();
            convertView = LayoutInflater.from(context).inflate(AppResources.Layout.list_item_stock_listed, null);
            holder.scrollView = convertView.findViewById(AppResources.ViewResIds.item_scroll);
            attach(holder.scrollView);
            holder.cells = new View[columnIds.length];
            for (int i = 0; i < columnIds.length; i++)
            {
                holder.cells[i] = convertView.findViewById(columnIds[i]);
            }

            holder.contentLayout = convertView.findViewById(AppResources.ViewResIds.ll_content);
            holder.expandView = convertView.findViewById(AppResources.ViewResIds.view_expand);

            convertView.setTag(holder);
        } else
        {
            holder = (StockRowHolder) convertView.getTag();
        }



        for (int i = 0, size = holder.cells.length; i < size; i++) {
            // Cell 1 is the code: "00700" with the HK suffix shows "00700.HK".
            if(i==1){
                ((TextView) holder.cells[i]).setText(items.get(position).get(columnKeys[i]).toString()+getMarketSuffix());
            }else{
                ((TextView) holder.cells[i]).setText(items.get(position).get(columnKeys[i]).toString());
            }

            // Indices 5, 6 and 7 are riseAndFallRate, accumulatedGains and firstdayGains.
            if (i==5||i==6||i==7){
                ((TextView) holder.cells[i]).setTextColor(valueColor(items.get(position).get(columnKeys[i]).toString()));
            }
            if (i == 0) {
                TextSizeUtils.fitTextSizeVariantG((TextView) holder.cells[i]);
            }
        }

        convertView.setBackgroundResource(ResourceUtils.getSkinDrawableRes(AppResources.DrawableRes.position_textview_bg));

        // The result depends on the current visibility. The first redraw after selecting a row
        // shows its expand area, and the next redraw of that row hides it and clears the
        // selection. For example, calling setSelectedPosition(3) twice opens and then closes row
        // 3.
        if (expandedPosition == position) {
            if (holder.expandView.getVisibility() == View.VISIBLE) {
                holder.expandView.setVisibility(View.GONE);
                expandedPosition = -1;
                expanded = false;
            } else {
                holder.expandView.setVisibility(View.VISIBLE);
                expanded = true;
            }

        } else {
            // Other rows are collapsed here, because a recycled view may still have its expand
            // area showing.
            holder.expandView.setVisibility(View.GONE);
        }
        // Applies the current skin after binding, so the colours and background set above go
        // through the skin manager.
        SkinManager.getInstance().injectSkin(convertView);
        return convertView;
    }

    String getMarketSuffix(){
        if(isUs)
        return ".US";
        else
            return ".HK";
    }

    public void setSelectedPosition(int expandedPosition) {
        this.expandedPosition = expandedPosition;
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored and the old rows stay. Otherwise the list is kept by reference and
     * the selection is cleared.
     */
    public void setData(ArrayList<Map<String, String>> items) {
        if (items != null) {
            this.items = items;
           expandedPosition = -1;
            notifyDataSetChanged();
        }
    }


    public static class StockRowHolder {

        CHScrollView scrollView;
        View expandView;
        View[] cells;
        View contentLayout;


    }
}
