/*
 * Lists hot industries from HotBean entries. Each row has the sector name, its rise rate on a
 * rounded background colored by that rate, and the first related stock's name and rate in a
 * matching text color. Colors come from FormatUtils.getChangeColor, applied to the rate parsed
 * after removing '%'. The market code given to the constructor adds an "HK" or "US" tip to every
 * row. The list can be replaced with setHotList or emptied with clear, and getCount treats null as
 * empty.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.base.develop.ui.DrawableUtils;
import com.android.base.develop.utils.other.ResourceUtils;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.HotBean;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.common.TextSizeUtils;
import com.zhy.changeskin.SkinManager;

import java.util.List;

public class HotIndustryAdapter extends BaseAdapter {
    /**
     * 热点行业
     * */
    private String logTag = "HotIndustryAdapter";
    private Context context;
    private LayoutInflater inflater;
    List<HotBean> hotList;
    /**
     * Read only when a row is first inflated. It is set once in the constructor, so every row gets
     * the same tip state.
     */
    private String marketCode="";
    public HotIndustryAdapter(Context context, List<HotBean> hotList,String marketCode) {
        this.context = context;
        this.hotList = hotList;
        this.inflater = LayoutInflater.from(context);
        this.marketCode = marketCode;
    }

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
    public View getView(int position, View view, ViewGroup parent) {
        HotIndustryViewHolder holder = null;
        if(view == null){
            holder = new HotIndustryViewHolder();
            view = inflater.inflate(AppResources.Layout2.listitem_hot_industry,null);
            SkinManager.getInstance().injectSkin(view);
            holder.sectorName = view.findViewById(AppResources.ViewResIds.tv_sector_name);//行业的名称
            holder.rate = view.findViewById(AppResources.ViewResIds.tv_rate);//对应行业的涨跌幅
            holder.leadStockName = view.findViewById(AppResources.ViewResIds.tv_lead_stock_name);//领涨股的名称
            holder.leadStockRate = view.findViewById(AppResources.ViewResIds.tv_lead_stock_rate);//领涨股的涨跌幅
            holder.marketTip =view.findViewById(AppResources.ViewResIds.market_tip);
            // The tip is shown only for the exact codes "HK" and "US". Any other code hides it.
            if (StringUtils.isSame(marketCode, "HK") || StringUtils.isSame(marketCode, "US")) {
                holder.marketTip.setText(marketCode);
                holder.marketTip.setVisibility(View.VISIBLE);
            }else {
                holder.marketTip.setVisibility(View.GONE);
            }
            view.setTag(holder);
        }else{
            holder = (HotIndustryViewHolder) view.getTag();
        }
        // Each field is written only when its value is non-null, so a recycled row keeps its
        // previous text for a missing value; a row with no leading stock clears its two texts.
        if (hotList!=null&&hotList.get(position)!=null){
            if (hotList.get(position).getHotName() != null)
                holder.sectorName.setText(hotList.get(position).getHotName());
            if (hotList.get(position).getRiseRate() != null)
                holder.rate.setText(hotList.get(position).getRiseRate());
            // The leading stock is the first related stock; rows with no related stocks show none.
            if (hotList.get(position).getRelatedStock() != null && hotList.get(position).getRelatedStock().size() > 0&&
                    hotList.get(position).getRelatedStock().get(0)!=null){
                if (hotList.get(position).getRelatedStock().get(0).getName() != null)
                    holder.leadStockName.setText(hotList.get(position).getRelatedStock().get(0).getName());
                //涨幅
                String text = "";
                int riseColorRed = 0;
                if (hotList.get(position).getRelatedStock().get(0).getRiseAndFallRate() != null) {
                    String rateTypeObjectStock = hotList.get(position).getRelatedStock().get(0).getRiseAndFallRate();
                    // An empty string rate writes no text and is colored with the assist color
                    // rather than a change color.
                    if (rateTypeObjectStock != null && !rateTypeObjectStock.equals("")) {
                        text = rateTypeObjectStock;
                        holder.leadStockRate.setText(text);
                        riseColorRed = FormatUtils.getChangeColor(Double.valueOf(rateTypeObjectStock.replace("%", "")));
                    }else{
                        //说明没有数据
                        riseColorRed= AppResources.ColorRes.cor_public_text_assist;
                    }
                    // Both branches above produce a color resource id, and getColor turns it into
                    // the color value used by setTextColor.
                    riseColorRed = context.getResources().getColor(riseColorRed);
                } else {
                    // A null lead-stock rate shows the str_null text and the color for a zero
                    // change.
                    holder.leadStockRate.setText(view.getResources().getString(AppResources.StringRes.str_null));
                    riseColorRed = FormatUtils.getChangeColor(0d);
                    riseColorRed = context.getResources().getColor(riseColorRed);
                }
                holder.leadStockRate.setTextColor(riseColorRed);
            } else {
                holder.leadStockName.setText("");
                holder.leadStockRate.setText("");
            }
            // When the sector rate is null, the rate's background is not touched, so a recycled
            // row keeps its earlier background.
            int backColor = 0;
            if (hotList.get(position).getRiseRate() != null) {
                int riseColorRed;
                // A rate that is not numeric after removing '%' falls back to the assist color
                // instead of a change color.
                try {
                    riseColorRed = FormatUtils.getChangeColor(Double.valueOf(hotList.get(position).getRiseRate().replace("%", "")));
                } catch (NumberFormatException e) {
                    riseColorRed = AppResources.ColorRes.cor_public_text_assist;
                }

                backColor = context.getResources().getColor(riseColorRed);
                // The drawable is built from backColor, passed twice, and the dimen_3 dimension
                // cast to int. It is set fresh on every bind that has a rate.
                GradientDrawable greenBack = DrawableUtils.createGradientDrawable(backColor, backColor, (int) ResourceUtils.getDimension2(AppResources.DimenRes.dimen_3));
                holder.rate.setBackground(greenBack);
            }

            // Runs after the name texts are set for this bind.
            TextSizeUtils.fitTextSizeVariantA(holder.sectorName);
            TextSizeUtils.fitTextSizeVariantA(holder.leadStockName);
        }
        return view;

    }

    /**
     * Caches the row's views, including the market tip set up once at inflation, on the row's tag.
     */
    public final class HotIndustryViewHolder {
        public TextView sectorName;
        public TextView rate;
        public TextView leadStockName;
        public TextView leadStockRate;
        public TextView marketTip;
    }
}
