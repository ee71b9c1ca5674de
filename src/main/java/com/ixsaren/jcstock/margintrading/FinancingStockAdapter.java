/*
 * Shows margin-financing stocks as list rows whose left part is fixed and whose right part scrolls
 * sideways, kept in step with the header through the inherited attach. Rows are string maps; the
 * setData methods drop duplicate rows before storing them. The setDataWithKeyOrder method also
 * decides whether the first two columns show name then code, or code then name. In getView, each
 * row's texts come from itemKeys in the same order as viewIds. The last-price text and the
 * change-rate badge are both colored from the row's change-rate value.
 */
package com.ixsaren.jcstock.margintrading;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.base.develop.ui.DrawableUtils;
import com.android.base.develop.utils.other.ResourceUtils;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.TextSizeUtils;
import com.ixsaren.jcstock.quotation.CHScrollView;
import com.ixsaren.jcstock.quotation.ScrollSyncAdapter;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.Map;

public class FinancingStockAdapter extends ScrollSyncAdapter {
    /**
     * Stays null until a setData method gets a non-empty list; getCount treats null as zero rows.
     */
    private ArrayList<Map<String, String>> items;
    private final Context context;

    // Values that count as "no change" when picking a text color.
    private String defaultPrice = "0.00";
    private String defaultRate = "0.00%";
    private String defaultChange = "-0.00";
    /**
     * Parallel to itemKeys: index i of this array names the TextView that shows the value stored
     * under itemKeys[i], so both arrays must keep the same length and order.
     */
    private int[] viewIds = {AppResources.ViewResIds.tv_name, AppResources.ViewResIds.tv_code, AppResources.ViewResIds.market_tip,AppResources.ViewResIds.item_mortgage_rate, AppResources.ViewResIds.item_lastPx, AppResources.ViewResIds.item_riseAndFallRate};
    /**
     * Shared by every row: setDataWithKeyOrder rewrites slots 0 and 1, and all later getView calls
     * use the new order.
     */
    private String[] itemKeys = {"name","code","exchange", "mortRate", "lastPx", "riseAndFallRate"};

    public FinancingStockAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the first copy of each element, in order, and uses equals, so two maps with identical
     * entries count as duplicates; contains makes it quadratic in list size.
     */
    public static ArrayList removeDuplicates(ArrayList list)
    {
        ArrayList result = new ArrayList();
        for (Object element : list) {
            if (!result.contains(element)) {
                result.add(element);
            }
        }
        return result;
    }

    /**
     * Branch order matters: "--" and "-0.00" start with "-" but are caught by the second test
     * before the falling test. For example, "1.2%" gets the rise color, "-1.2%" gets the fall
     * color and "-0.00" gets the heading color. The colors swap when the session's rise-color
     * setting is false. "0.00" and "0.00%" fail the first test and match neither the second nor
     * the third, so they get the suspension color.
     */
    private int colorFor(String text) {
        if (!text.startsWith("-") && !TextUtils.equals(text, defaultPrice) && !TextUtils.equals(defaultRate,text)) {
            if (AppSession.getInstance().getRiseColor()) {
                return context.getResources().getColor(AppResources.ColorRes.cor_public_rise);
            } else {
                return com.ixsaren.jcstock.common.ResourceUtils.getColor(context,AppResources.ColorRes.cor_public_fall);
            }
        } else if (TextUtils.equals(text,"--") || TextUtils.equals(text,defaultChange) ){
            return com.ixsaren.jcstock.common.ResourceUtils.getColor(context,AppResources.ColorRes.cor_public_topic_headings);
        } else if (text.startsWith("-")) {
            if (AppSession.getInstance().getRiseColor()) {
                return com.ixsaren.jcstock.common.ResourceUtils.getColor(context,AppResources.ColorRes.cor_public_fall);
            } else {
                return context.getResources().getColor(AppResources.ColorRes.cor_public_rise);
            }
        } else {
            return com.ixsaren.jcstock.common.ResourceUtils.getColor(context,AppResources.ColorRes.cor_public_text_suspension);
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public StockInfo getItem(int position) {
        StockInfo stockInfo = new StockInfo();
        stockInfo.setCode(items.get(position).get("code"));
        stockInfo.setExchange(items.get(position).get("exchange"));
        return stockInfo;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // On first use, inflates the row, attaches its horizontal scroller for syncing, and caches
        // the six looked-up views as the tag so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(AppResources.Layout2.list_item_financingstock, null);
            attach((CHScrollView) convertView.findViewById(AppResources.ViewResIds.item_scroll));

            View[] views = new View[viewIds.length];
            for (int i = 0; i < viewIds.length; i++) {
                views[i] = convertView.findViewById(viewIds[i]);
            }
            convertView.setTag(views);
        }
        View[] views = (View[]) convertView.getTag();
        // Each row map is expected to hold a value for every key in itemKeys, since each value is
        // converted with toString.
        for (int i = 0, size = views.length; i < size; i++) {
            ((TextView) views[i]).setText((items.get(position).get(itemKeys[i])).toString());
            // Column 4 (last price) takes its text color from the change rate in column 5, not
            // from its own value.
            if (i == 4) {
                ((TextView) views[i]).setTextColor(colorFor((items.get(position).get(itemKeys[5])).toString()));
            } else if (i == 5) {
                // Column 5 is drawn as a rounded badge filled with the same rate color, with a
                // corner radius from the dimen_3 resource.
                int color = colorFor((items.get(position).get(itemKeys[5])).toString());
                int cornerRadius = (int) ResourceUtils.getDimension2(AppResources.DimenRes.dimen_3);
                ((TextView) views[i]).setBackground(DrawableUtils.createGradientDrawable(color, color,cornerRadius));
            }else if (i == 0) {

                // Column 0 holds the name or the code depending on key order; its text size is
                // fitted to the view.
                TextSizeUtils.fitTextSize((TextView) views[i]);
            }
        }
        convertView.setBackgroundResource(com.ixsaren.jcstock.common.ResourceUtils.getDrawableId(AppResources.DrawableResIds.position_textview_bg));


        // Skin injection runs after the background and colors are set, on every bind, including
        // recycled views.
        SkinManager.getInstance().injectSkin(convertView);

        return convertView;
    }



    /**
     * A null or empty list is ignored, so the previous rows stay on screen and no refresh is
     * triggered.
     */
    public void setData(ArrayList<Map<String, String>> items)
    {
        if (items != null && items.size() > 0) {
            this.items = removeDuplicates(items);
            notifyDataSetChanged();
        }
    }

    public void setDataWithKeyOrder(ArrayList<Map<String, String>> items,boolean isNameFirst)
    {

        if (items != null && items.size() > 0) {
            this.items = removeDuplicates(items);
            // Puts code in column 0 and name in column 1. The views keep their viewIds order, so
            // only the displayed values swap. Name first restores the original order.
            if(!isNameFirst){
                if(itemKeys != null && itemKeys.length >1){
                    itemKeys[0] = "code";
                    itemKeys[1] = "name";
                }
            } else if(itemKeys != null && itemKeys.length >1){
                itemKeys[0] = "name";
                itemKeys[1] = "code";
            }
            notifyDataSetChanged();
        }
    }
}
