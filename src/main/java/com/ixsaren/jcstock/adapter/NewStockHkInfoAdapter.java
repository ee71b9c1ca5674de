/*
 * Shows a fixed table of a Hong Kong IPO's details, one label/value row per entry of the
 * IPO_HK_item_name string array. Rows go through BaseHolderAdapter's hooks: createItemView
 * inflates a row, and initViewHolder stores its name and value TextViews in the holder map and
 * applies the skin. bindItemView then fills them from stockInfo through bindValue. setStockInfo
 * replaces the data and refreshes the list, and the last row is a link that opens the prospectus
 * URL.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.NameValidator;
import com.ixsaren.jcstock.common.NumberFormatUtils;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.StatUtils;
import com.zhy.changeskin.SkinManager;

import java.util.Map;

/**
 * 新股认购：个股信息
 */
public class NewStockHkInfoAdapter extends BaseHolderAdapter {

    /**
     * Row labels; their order must match the position cases in bindValue, and the last one is the
     * prospectus link row.
     */
    private String[] names;

    private NewStockBuyInfo stockInfo;

    private View.OnClickListener prospectusClickListener;

    public NewStockHkInfoAdapter(Context context) {
        super(context);

        names = context.getResources().getStringArray(AppResources.ArrayRes.IPO_HK_item_name);

        // Reports the tap to StatUtils first, even when there is no prospectus URL, then hands the
        // URL to an ACTION_VIEW intent.
        prospectusClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	
            	StatUtils.reportBatch("港股-查看招股说明书", null, "查看招股说明书");
                if (stockInfo == null || TextUtils.isEmpty(stockInfo.getProspectus())) {
                    return;
                }

                Uri uri = Uri.parse(stockInfo.getProspectus());
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(it);
            }
        };
    }

    /**
     * Fills the value for a fixed row position. Unknown positions or a null stockInfo leave text
     * null, which becomes the no-value string. The ".HK" suffix is added only to a non-empty code,
     * so code 1234 shows as 1234.HK.
     */
    private void bindValue(TextView valueView, int position) {
        String text = null;
        if (stockInfo != null) {
            switch (position) {
                case 0:  // 名称
                    text = stockInfo.getName();
                    break;

                case 1:  // 代码
                    text = stockInfo.getCode();
                    break;

                case 2:  // 认购价格
                    // formatPrice returns "- -" for a missing bound, so this row is not empty even
                    // with no prices.
                    text = formatPrice(stockInfo.getPriceCeiling()) + "~" + formatPrice(stockInfo.getPriceFloor()) + context.getString(AppResources.StringRes.str_HK_dollar_1);
                    break;

                case 3:  // 申购股数
                    text = orDefault(NumberFormatUtils.formatDecimal(stockInfo.getVolumeTrade())) + context.getString(AppResources.StringRes.str_stock_amount_unit);
                    break;

                case 4:  // 开放认购股数
                    text = orDefault(NumberFormatUtils.formatMoney(stockInfo.getPublicNewShare())) + context.getString(AppResources.StringRes.str_stock_amount_unit);
                    break;

                case 5:  // 最低认购资金
                    text = formatMoney(stockInfo.getMiniPurchaseQuota(), null) + context.getString(AppResources.StringRes.str_HK_dollar_1);
                    break;

                case 6:  // 申购日期（港股）
                    text = orDefault(stockInfo.getIssueStartDate());
                    break;

                case 7:  // 截止日期
                    text = orDefault(stockInfo.getIssueEndDateDesc());
                    break;

                case 8:  // 上市日期（港股）
                    text = orDefault(stockInfo.getListDate());
                    break;

                case 9:  // 查看招股说明书
                    text = context.getString(AppResources.StringRes.str_see_prospectus);
                    break;
            }
        }

        if (TextUtils.isEmpty(text)) {
            text = context.getString(AppResources.StringRes.str_no_value);
        } else if (position == 1) {
            text += ".HK";
        }
        valueView.setText(text);
    }

    @Override
    public void initViewHolder(Map holder, int position, View convertView) {
        // These keys must match the ones bindItemView reads back.
        holder.put("nameView", convertView.findViewById(AppResources.IdRes.tv_name));
        holder.put("valueView", convertView.findViewById(AppResources.IdRes.tv_value));

        SkinManager.getInstance().injectSkin(convertView);
    }

    @Override
    public View createItemView(LayoutInflater inflater, int position) {
        return inflater.inflate(AppResources.LayoutRes.listitem_new_stock_hk_info, null);
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public void bindItemView(View convertView, ViewHolder vh, Map holder, int position) {
        TextView nameView = (TextView) holder.get("nameView");
        TextView valueView = (TextView) holder.get("valueView");

        nameView.setText(names[position]);

        // 申购截止日期
        if (position == 7) {
            bindValue(valueView, position);
            valueView.setOnClickListener(null);
            if(stockInfo != null && NameValidator.isValidName(stockInfo.getIssueEndDateDesc(), 3)){
            	valueView.setTextColor(ResourceUtils.resolveColor(context, AppResources.ColorRes.cor_public_rise));
            }else{
            	valueView.setTextColor(ResourceUtils.resolveColor(context, AppResources.ColorRes.cor_public_topic_headings));
            }

        } else {
            bindValue(valueView, position);
            // 查看招股说明书
            if (position == (names.length - 1)) {
                valueView.setOnClickListener(prospectusClickListener);
                valueView.setTextColor(ResourceUtils.resolveColor(context, AppResources.ColorRes.theme_color));
            } else {
                valueView.setTextColor(ResourceUtils.resolveColor(context, AppResources.ColorRes.cor_public_topic_headings));
                valueView.setOnClickListener(null);
            }
        }
    }

    /**
     * Null shows "- -"; non-null prices are formatted with the "F" unit argument.
     */
    String formatPrice(Double value) {
        if (value == null) {
            return "- -";
        }
        return FormatUtils.formatPrice(value, "F");
    }

    /**
     * Like formatPrice, but passes the caller's units through.
     */
    String formatMoney(Double value, String units) {
        if (value == null) {
            return "- -";
        }
        return FormatUtils.formatPrice(value, units);
    }

    String orDefault(String value) {
        if (TextUtils.isEmpty(value)) return "- -";
        return value;
    }

    public void setStockInfo(NewStockBuyInfo stockInfo) {
        this.stockInfo = stockInfo;
        notifyDataSetChanged();
    }
}
