/*
 * Lists hot sectors from HotBean entries: the sector's name and rate, plus the name, price and
 * rate of the sector's first related stock. The rate's text color and the lead-stock panel's
 * background both come from FormatUtils.getChangeColor, applied to the rate parsed as a number
 * after removing '%'. The data can be swapped with setHotList or emptied with clear, and getCount
 * treats a null list as empty. All binding for a row runs inside one try block whose exceptions
 * are discarded.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.HotBean;
import com.ixsaren.jcstock.common.FormatUtils;
import com.zhy.changeskin.SkinManager;

import java.util.List;

public class HkTodayHotAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept by reference, so clear empties the caller's own list.
     */
    List<HotBean> hotList;

    public HkTodayHotAdapter(Context context, List<HotBean> hotList) {
        this.context = context;
        this.hotList = hotList;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Empties the shared list in place without notifying observers. The caller calls
     * notifyDataSetChanged for the list to redraw.
     */
    public void clear() {
        if (hotList != null) {
            hotList.clear();
        }
    }

    @Override
    public HotBean getItem(int position) {
        return hotList.get(position);
    }

    public void setHotList(List<HotBean> hotList) {
        this.hotList = hotList;
    }

    @Override
    public int getCount() {
        if (hotList == null) return 0;
        return hotList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotViewHolder holder = null;
        // A new row inflates the layout, applies the skin once and caches its six views in a
        // HotViewHolder tag. A recycled row reuses that tag.
        if(convertView == null){
            holder = new HotViewHolder();
            convertView = inflater.inflate(AppResources.Layout2.listitem_hk_today_hot,null);
            SkinManager.getInstance().injectSkin(convertView);
            holder.sectorName = convertView.findViewById(AppResources.ViewResIds.tv_sector_name);//行业的名称
            holder.rate = convertView.findViewById(AppResources.ViewResIds.tv_rate);//对应行业的涨跌幅
            holder.leadStockName = convertView.findViewById(AppResources.ViewResIds.tv_lead_stock_name);//领涨股的名称
            holder.leadStockPrice = convertView.findViewById(AppResources.ViewResIds.tv_lead_stock_price);//领涨股的价格
            holder.leadStockRate = convertView.findViewById(AppResources.ViewResIds.tv_lead_stock_rate);//领涨股的涨跌幅
            holder.leadStockLayout = convertView.findViewById(AppResources.ViewResIds.ll_lead_stock);

            convertView.setTag(holder);
        }else{
            holder = (HotViewHolder) convertView.getTag();
        }
        // If any step throws, for example because getRelatedStock returns null or a rate is not
        // numeric once '%' is removed, the rest of this row's binding is skipped. Views not yet
        // reached keep the values of the row's earlier use.
        try{
            holder.sectorName.setText(hotList.get(position).getHotName());
            holder.rate.setText(hotList.get(position).getRiseRate());
            // The leading-stock texts come from the first related stock, or show the no-data
            // string when there is none. A missing price or rate shows the no-data string.
            if (hotList.get(position).getRelatedStock().size() > 0){
                holder.leadStockName.setText(hotList.get(position).getRelatedStock().get(0).getName());
                // The price and the rate are shown through String.valueOf.
                if(hotList.get(position).getRelatedStock().get(0).getLastPx()!=null)
                    holder.leadStockPrice.setText(String.valueOf(hotList.get(position).getRelatedStock().get(0).getLastPx()));
                else
                    holder.leadStockPrice.setText(convertView.getResources().getString(AppResources.StringRes.str_no_data));
                if(hotList.get(position).getRelatedStock().get(0).getRiseAndFallRate()!=null)
                    holder.leadStockRate.setText(String.valueOf(hotList.get(position).getRelatedStock().get(0).getRiseAndFallRate()));
                else
                    holder.leadStockRate.setText(convertView.getResources().getString(AppResources.StringRes.str_no_data));
            } else {
                holder.leadStockName.setText(convertView.getResources().getString(AppResources.StringRes.str_no_data));
                holder.leadStockPrice.setText(convertView.getResources().getString(AppResources.StringRes.str_no_data));
                holder.leadStockRate.setText(convertView.getResources().getString(AppResources.StringRes.str_no_data));
            }

            // textColor stays 0 when the sector rate is null, and that 0 is what setTextColor
            // receives.
            int riseColorRed;
            int textColor=0;
            if (hotList.get(position).getRiseRate() != null) {
                // For example "+2.35%" becomes 2.35. getChangeColor maps it to a color resource
                // id, and getColor turns that id into the color value.
                riseColorRed = FormatUtils.getChangeColor(Double.valueOf(hotList.get(position).getRiseRate().replace("%", "")));
                textColor = context.getResources().getColor(riseColorRed);
            }

            holder.rate.setTextColor(textColor);
            int resizeRateRed=0;
            // The first related stock's rate, or null when the sector has no related stocks.
            String rateTypeObjectStock = hotList.get(position).getRelatedStock().size() > 0
                    ? hotList.get(position).getRelatedStock().get(0).getRiseAndFallRate() : null;
            if (rateTypeObjectStock != null) {
                resizeRateRed = FormatUtils.getChangeColor(Double.valueOf(rateTypeObjectStock.replace("%", "")));
                resizeRateRed = context.getResources().getColor(resizeRateRed);
            }else{
                // A missing lead-stock rate is colored as if the change were zero.
                resizeRateRed=FormatUtils.getChangeColor(0d);
                resizeRateRed = context.getResources().getColor(resizeRateRed);
            }
            holder.leadStockLayout.setBackgroundColor(resizeRateRed);

        }catch (Exception e){
        }
        return convertView;
    }

    /**
     * Caches the row's views on the row's tag so getView finds them without repeated lookups.
     */
    public final class HotViewHolder {
        public TextView sectorName;
        public TextView rate;
        public TextView leadStockName;
        public TextView leadStockPrice;
        public TextView leadStockRate;
        public LinearLayout leadStockLayout;
    }
}
