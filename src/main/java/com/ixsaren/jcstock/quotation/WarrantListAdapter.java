/*
 * Binds warrant or CBBC rows, each a map of string fields, into twelve text columns of a row
 * layout. The column order is set by the parallel keys and valueIds arrays. The last price and
 * change rate are coloured by the sign of the change rate. When the context is
 * CbbcWarrantsNewActivity, each newly inflated row's horizontal scroll view is handed to the
 * fragment so all rows scroll together. getItem turns a row back into a StockInfo holding only
 * code and exchange.
 */
package com.ixsaren.jcstock.quotation;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources.ColorRes;
import com.ixsaren.jcstock.AppResources.Layout2;
import com.ixsaren.jcstock.AppResources.ViewResIds;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.TextSizeUtils;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.Map;

public class WarrantListAdapter extends BaseAdapter {
    private final Context context;
    FragmentCbbcWarrants fragmentCbbcWarrants;
    private ArrayList<Map<String, String>> items;

    /**
     * The key at index i fills the view at valueIds[i]. Both arrays hold twelve entries and must
     * stay the same length and order.
     */
    private String[] keys = new String[]{"name", "code", "exchange", "lastPx", "riseAndFallRate", "totalVolumeTrade"
            , "maturityDay", "outstandingRatio", "premium", "implyolatility", "entRatio", "leverRatio"};

    private int[] valueIds = new int[]{ViewResIds.tv_name, ViewResIds.tv_code, ViewResIds.market_tip,
            ViewResIds.item_lastPx, //最新价(香港)
            ViewResIds.item_riseAndFallRate, //涨跌幅(香港)
            ViewResIds.item_totalVolumeTrade, //成交量
            ViewResIds.item_maturityDay, //距到期日
            ViewResIds.item_outstandingRatio, //要证比率
            ViewResIds.item_premium, //溢价
            ViewResIds.item_implyolatility, //引伸波幅
            ViewResIds.item_entRatio, //换股比率
            ViewResIds.item_leverRatio};//杠杆比率

    private String zeroPrice = "0.00";
    private String zeroRate = "0.00%";
    private String negativeZero = "-0.00";

    private int pickColor(String content) {
        // Examples: "1.20%" gives the rise colour; "-0.50%" gives the fall colour; "0.00" and
        // "0.00%" give the suspension colour; "--" and "-0.00" give the headings colour.
        if (!content.startsWith("-") && !TextUtils.equals(content, zeroPrice) && !TextUtils.equals(zeroRate, content)) {
            // When the quote connection is down, the rise and fall colours are swapped.
            return AppSession.getInstance().isQuoteConnected() ? context.getResources().getColor(ColorRes.cor_public_rise) :
                    ResourceUtils.resolveColor(context, ColorRes.cor_public_fall);
        } else {
            if (!TextUtils.equals(content, "--") && !TextUtils.equals(content, negativeZero)) {
                if (content.startsWith("-")) {
                    return AppSession.getInstance().isQuoteConnected() ? ResourceUtils.resolveColor(context, ColorRes.cor_public_fall) :
                            context.getResources().getColor(ColorRes.cor_public_rise);
                } else {
                    return ResourceUtils.resolveColor(context, ColorRes.cor_public_text_suspension);
                }
            } else {
                return ResourceUtils.resolveColor(context, ColorRes.cor_public_topic_headings);
            }
        }
    }

    public WarrantListAdapter(Context context) {
        this.context = context;
    }

    public WarrantListAdapter(Context context, FragmentCbbcWarrants fragmentCbbcWarrants) {
        this.context = context;
        this.fragmentCbbcWarrants = fragmentCbbcWarrants;
    }

    @Override
    public int getCount() {
        // Before setItems the list is empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0L;
    }

    @Override
    public StockInfo getItem(int position) {
        // A new StockInfo is built on every call, filled with only the exchange and code of the
        // row.
        StockInfo info = new StockInfo();
        info.setExchange(items.get(position).get("exchange"));
        info.setCode(items.get(position).get("code"));
        return info;
    }

    public void setItems(ArrayList<Map<String, String>> items) {
        // A null list is ignored and the previous rows stay shown.
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public void setItemsWithKeyOrder(ArrayList<Map<String, String>> items, boolean main) {
        if (items != null) {
            this.items = items;

            // Non-main data swaps the first two columns. The swap mutates keys and a later main
            // call restores the original order.
            if (!main && keys != null && keys.length > 1) {
                keys[0] = "code";
                keys[1] = "name";
            } else if (main && keys != null && keys.length > 1) {
                keys[0] = "name";
                keys[1] = "code";
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated without a parent.
            convertView = LayoutInflater.from(context).inflate(Layout2.list_item_hk_warrant, null);

            if (context instanceof CbbcWarrantsNewActivity) {
                // Only newly inflated rows are registered; recycled rows are already known to the
                // fragment.
                fragmentCbbcWarrants.addScrollView((CHScrollView) convertView.findViewById(ViewResIds.item_scroll));
            }

            View[] views = new View[valueIds.length];
            for (int i = 0; i < valueIds.length; i++) {
                views[i] = convertView.findViewById(valueIds[i]);
            }
            // The view array serves as the holder, so lookups happen once per inflated row.
            convertView.setTag(views);
        }

        View[] holder = (View[]) convertView.getTag();
        for (int i = 0, len = holder.length; i < len; i++) {
            ((TextView) holder[i]).setText(items.get(position).get(keys[i]).toString());
            // Columns 3 and 4, last price and change rate, are both coloured from the change rate
            // held in keys[4].
            if (i == 3 || i == 4) {
                ((TextView) holder[i]).setTextColor(pickColor(items.get(position).get(keys[4]).toString()));
            }
            if (i == 0) {
                // Column 0 holds the name, or the code when the keys are swapped, and its text
                // size is fitted separately.
                TextSizeUtils.fitTextSizeVariantG((TextView) holder[i]);
            }
        }
        // The skin is applied on every bind, so recycled rows pick up the current skin.
        SkinManager.getInstance().injectSkin(convertView);
        return convertView;
    }
}
