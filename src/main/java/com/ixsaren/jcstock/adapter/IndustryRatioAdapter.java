/*
 * Feeds an expandable list in which each group is one IndustryBean from the PMSIndustryRate's
 * getStockValueRate list, and each child is a StockInfo from that bean's getPart list.
 * setIndustryRate only stores the rate. The count methods return 0 while the rate, its list or a
 * part list is null, so the list asks the view methods, which dereference without checks, only for
 * rows that exist. A group row shows the industry name, its percentage as text, and a progress bar
 * colored from a palette by group position. A child row shows name, code, a formatted amount and a
 * rate string. Both kinds of row reuse inflated views through holder objects stored as view tags.
 */
package com.ixsaren.jcstock.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.busi.POJO.pms.IndustryBean;
import com.ixsaren.jcstock.busi.POJO.pms.PMSIndustryRate;
import com.ixsaren.jcstock.common.NumberFormatUtils;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.tools.JcDecimalFormat;
import com.zhy.changeskin.SkinManager;

/**
 * 行业占比列表Adapter
 */
public class IndustryRatioAdapter extends BaseExpandableListAdapter {

    // 分组视图类
    class GroupViewHolder {
        /**
         * Looked up once when a group row is inflated and kept as the row's tag, so a recycled
         * header skips findViewById.
         */
        public TextView titleView;
        public RoundCornerProgressBar progressBar;
        public TextView percentageView;
        public ImageView arrowView;
    }

    // 子项视图类
    class ChildViewHolder {
        /**
         * Filled when a child row is inflated and kept as its tag; the content background is also
         * set only then, so reused rows keep it.
         */
        public TextView nameView;
        public TextView codeView;
        public TextView priceView;
        public TextView priceRateView;
        public View dividerView;
        public LinearLayout contentLayout;
    }
    /**
     * context and activity hold the same Activity passed to the constructor: activity is used to
     * inflate rows, context to read resources.
     */
    private Context context;
    private Activity activity;
    private PMSIndustryRate industryRate;

    /**
     * Group colors by position: group 0 takes the first entry, group 1 the second, and so on
     * through the 24 entries.
     */
    private String colorPalette[] ={"#fc6e51", "#4fc1e9", "#656d78", "#8cc152", "#f6bb42",
            "#ed5565", "#4a89dc", "#f5f7fa", "#48cfad", "#ffb40e",
            "#e9573f", "#5d9cec", "#ccd1d9", "#37bc9b", "#efd256",
            "#da4453", "#3bafda", "#37bc9b", "#4a89dc", "#aab2bd",
            "#ac92ec", "#e6e9ed", "#a0d468", "#ffce54"};

    /**
     * Color used for any group position that parseColorAt cannot map to a palette entry.
     */
    String fallbackColor = "#aaa000";


    /**
     * Positions stopped by the range check, positions past the array end (whose out-of-bounds
     * exception is caught), and any parse failure all yield fallbackColor. For example, group 30
     * gets the fallback instead of throwing during binding.
     */
    int parseColorAt(int index) {
        try {
            if (index < 0 || index > 24) {
                return Color.parseColor(fallbackColor);
            }

            return Color.parseColor(colorPalette[index]);
        } catch (Exception e) {
            return Color.parseColor(fallbackColor);
        }
    }
    // 格式化数字
    JcDecimalFormat decimalFormat;

    public IndustryRatioAdapter(Activity context) {
        this.activity = context;
        this.context = context;
        decimalFormat = new JcDecimalFormat("0.00");
    }

    /**
     * Only stores the reference; the list shows the new data after the caller notifies the adapter
     * of the change.
     */
    public void setIndustryRate(PMSIndustryRate industryRate) {
        this.industryRate = industryRate;
    }

    /**
     * Returns null when the rate, its list, the group's bean or its part list is null; positions
     * outside the lists still throw from get.
     */
    public Object getChild(int groupPosition, int childPosition) {
        if (industryRate != null && industryRate.getStockValueRate() != null
                && industryRate.getStockValueRate().get(groupPosition) != null
                && industryRate.getStockValueRate().get(groupPosition).getPart() != null) {
            return industryRate.getStockValueRate().get(groupPosition).getPart().get(childPosition);
        } else {
            return null;
        }
    }

    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder = null;
        // Read without null checks; this relies on getChildrenCount having reported this child,
        // which requires the part list to exist.
        StockInfo stockInfo = industryRate.getStockValueRate().get(groupPosition).getPart().get(childPosition);
        if (convertView == null) {
            childViewHolder = new ChildViewHolder();
            // Inflation, skin injection, the holder lookups, the background and hiding the
            // extra-order panel happen only for a new row; a reused row carries them from its
            // first use.
            convertView = LayoutInflater.from(activity).inflate(R.layout.expandlistitem_industryratio, null);
            SkinManager.getInstance().injectSkin(convertView);
            // 内容view
            childViewHolder.contentLayout = convertView.findViewById(R.id.layout_content);
            childViewHolder.contentLayout.setBackgroundDrawable(context.getResources().getDrawable(ResourceUtils.getDrawableRes(R.drawable.bg_list_hover_2)));

            // 股票名
            childViewHolder.nameView = (TextView) convertView
                    .findViewById(R.id.layoutliststockorder_item_tv_name);
            // 股票代码
            childViewHolder.codeView = (TextView) convertView
                    .findViewById(R.id.layoutliststockorder_item_tv_code);
            // 股票价格
            childViewHolder.priceView = (TextView) convertView
                    .findViewById(R.id.layoutliststockorder_item_tv_price);
            // 股票涨幅
            childViewHolder.priceRateView = (TextView) convertView
                    .findViewById(R.id.layoutliststockorder_item_tv_pricerate);
            // 股票分隔线
            childViewHolder.dividerView = convertView.findViewById(R.id.expandlistitem_v_divide);

            // 不显示附加挂单View
            convertView.findViewById(R.id.layoutliststockorder_item_ll_extraorder).setVisibility(View.GONE);

            // The holder travels with the view so the else branch can recover it when the list
            // hands this row back.
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // 设置股票名
        if (stockInfo.getName() != null) {
            childViewHolder.nameView.setText(stockInfo.getName());
        } else {
            // Each text is cleared on null rather than skipped, so a recycled row does not keep
            // the previous stock's name, code, amount or rate.
            childViewHolder.nameView.setText("");
        }
        // 设置股票代码
        if (stockInfo.getCode() != null) {
            childViewHolder.codeView.setText(stockInfo.getCode());
        } else {
            childViewHolder.codeView.setText("");
        }
        // 设置股票价格
        if (stockInfo.getTasset() != null) {
            // getTasset is a string parsed with Double.valueOf, so it must be numeric: "1234.5"
            // reaches NumberFormatUtils.formatDecimal as 1234.5, while a non-numeric value throws
            // NumberFormatException here.
            childViewHolder.priceView.setText(NumberFormatUtils.formatDecimal(Double.valueOf(stockInfo.getTasset())));
        } else {
            childViewHolder.priceView.setText("");
        }
        // 设置股票涨幅
        if (stockInfo.getRate() != null) {
            childViewHolder.priceRateView.setText(stockInfo.getRate());
        } else {
            childViewHolder.priceRateView.setText("");
        }
        // 如果是组内的最后一个元素，不显示子项的底部分隔线
        if (childPosition != (industryRate.getStockValueRate().get(groupPosition).getPart().size() - 1)) {
            // With a part list of size 3, children 0 and 1 show the divider and child 2 hides it;
            // both states are set because the row may be recycled.
            childViewHolder.dividerView.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.dividerView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Same guards as getChild, so a null part list gives an empty group instead of a crash.
     */
    public int getChildrenCount(int groupPosition) {
        if (industryRate != null && industryRate.getStockValueRate() != null
                && industryRate.getStockValueRate().get(groupPosition) != null
                && industryRate.getStockValueRate().get(groupPosition).getPart() != null) {
            return industryRate.getStockValueRate().get(groupPosition).getPart().size();
        } else {
            return 0;
        }
    }

    public Object getGroup(int groupPosition) {
        return "";
    }

    public int getGroupCount() {
        // No groups until setIndustryRate supplies a rate with a non-null list.
        if (industryRate != null && industryRate.getStockValueRate() != null) {
            return industryRate.getStockValueRate().size();
        } else {
            return 0;
        }
    }

    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // Read without null checks; getGroupCount reports groups only when the rate and its list
        // exist.
        IndustryBean industryBean = industryRate.getStockValueRate().get(groupPosition);
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.industryratio_expandlist_header, null);
            groupViewHolder.titleView = convertView.findViewById(R.id.list_title_name_tv);
            groupViewHolder.progressBar = convertView.findViewById(R.id.progress_listheader);
            groupViewHolder.percentageView = convertView.findViewById(R.id.percentage_tv);
            groupViewHolder.arrowView = convertView.findViewById(R.id.right_img);
            SkinManager.getInstance().injectSkin(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // 设置行业名称
        if (industryBean.getIndustry() != null) {
            groupViewHolder.titleView.setText(industryBean.getIndustry());
        }
        // 设置行业占比
        if (industryBean.getIndustry_rate() != null) {
            // Every '%' is stripped before parsing, so "12.5%" becomes 12.5; a value that is still
            // not numeric after stripping throws NumberFormatException.
            String percent = industryBean.getIndustry_rate().replace("%", "");
            // Adds 5 to the share, so "12.5%" draws at 17.5 and a 0% industry still draws a bar of
            // 5.
            groupViewHolder.progressBar.setProgress(Float.valueOf(percent) + (float) 5);
            groupViewHolder.progressBar.setProgressColor(parseColorAt(groupPosition));
            // The palette color comes from the group position, and the track color is resolved
            // through ResourceUtils.getColorRes on every bind.
            groupViewHolder.progressBar.setProgressBackgroundColor(context.getResources().getColor(ResourceUtils.getColorRes(R.color.cor_home_bottom_bar)));
            // The label keeps the original string, including its '%'.
            groupViewHolder.percentageView.setText(industryBean.getIndustry_rate());
        }

        // Both states set the icon and force it visible, so a recycled header shows the arrow for
        // its own expansion state.
        if (isExpanded) {// true is expanded, false is collapsed
            groupViewHolder.arrowView.setImageResource(R.drawable.up_arrow_blue);
            groupViewHolder.arrowView.setVisibility(View.VISIBLE);
        } else {
            groupViewHolder.arrowView.setImageResource(R.drawable.jc_down_arrow_blue);
            groupViewHolder.arrowView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public boolean hasStableIds() {
        return true;
    }

    /**
     * Returning true lets the list deliver clicks on stock rows.
     */
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
