/*
 * Shows new-share entries, one row per NewStockBuyInfo, on top of BaseHolderAdapter's row reuse.
 * initViewHolder stores the row's views under fixed keys, and bindItemView reads them back to show
 * the name, the code with an exchange suffix, the price range and the expected date, then tags the
 * center area with its position. A tap on that area reads the tag and calls the overriding
 * getItem, which turns the entry into a StockInfo with the suffix stripped, to open the stock's
 * page.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.NameValidator;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.TextSizeUtils;
import com.ixsaren.jcstock.AppResources;
import com.zhy.changeskin.SkinManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class NewStockBuyAdapter extends BaseHolderAdapter<NewStockBuyInfo> {
    // 监听器: the row's tag holds its position, and a tap opens that stock's page
    private View.OnClickListener itemClickListener = v -> {
        // getItem here returns a StockInfo built from the entry, not the NewStockBuyInfo held in
        // items.
        StockInfo stock = getItem((Integer) v.getTag());
        PageNavigator.openStockDetail(context, stock.getExchange(), stock.getCode());
    };
    // 格式化字符串日期
    public static String formatDateString(String dateStr) {
        // Parses text in the "EEE MMM dd yyyy HH:mm:ss z" form with Chinese-locale day and month
        // names and returns the date as yyyy/MM/dd; text that does not parse is returned unchanged
        // after the stack trace is printed.
        DateFormat format = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss z", Locale.CHINA);
        try {
            Date date = format.parse(dateStr);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String format1 = sdf.format(date);
            return format1.replace("-", "/");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }
    public NewStockBuyAdapter(Context context) {
        super(context);
    }

    private void setTextOrNoValue(String value, TextView textView) {
        // Null or empty text is replaced by the str_no_value string.
        textView.setText(TextUtils.isEmpty(value) ? context.getString(AppResources.StringRes.str_no_value) : value);
    }

    @Override
    public void initViewHolder(Map<String, View> holderMap, int position, View view) {
        holderMap.put("nameView", view.findViewById(AppResources.IdRes.tv_name));
        holderMap.put("codeView", view.findViewById(AppResources.IdRes.tv_code));
        holderMap.put("priceView", view.findViewById(AppResources.IdRes.tv_price));
        holderMap.put("timeView", view.findViewById(AppResources.IdRes.tv_time));
        holderMap.put("contentView", view.findViewById(AppResources.IdRes.ll_center));
        holderMap.put("dividerLine", view.findViewById(AppResources.IdRes.line));
        SkinManager.getInstance().injectSkin(view);
    }

    @Override
    public View createItemView(LayoutInflater inflater, int position) {
        return inflater.inflate(AppResources.LayoutRes.listitem_new_shares_hk, null);
    }

    @Override
    public void bindItemView(View view, BaseHolderAdapter<NewStockBuyInfo>.ViewHolder viewHolder, Map<String, View> containViews, int position) {
        NewStockBuyInfo newStockBuyInfo = items.get(position);

        TextView nameView = (TextView) containViews.get("nameView");
        TextView codeView = (TextView) containViews.get("codeView");
        TextView priceView = (TextView) containViews.get("priceView");
        TextView timeView = (TextView) containViews.get("timeView");

        View dividerLine = containViews.get("dividerLine");

        // The suffix comes from the exchange, e.g. code "123" on an exchange that isHkCode accepts
        // shows "123.HK", and an empty exchange gives ".US".
        String value=newStockBuyInfo.getCode()+getExchangeSuffix(newStockBuyInfo.getExchange());
        codeView.setText(TextUtils.isEmpty(value) ? context.getString(AppResources.StringRes.str_no_value) : value);
        // A price shows only when both ends are present: equal ends give one 3-decimal value,
        // different ends give "low~high", and a missing end gives "- -".
        if (newStockBuyInfo.getIpopriceHigh() != null && newStockBuyInfo.getIpopriceLow() != null) {
            if (newStockBuyInfo.getIpopriceLow().equals(newStockBuyInfo.getIpopriceHigh())) {
                if (AppSession.isUsCode(newStockBuyInfo.getExchange())) {
                    setTextOrNoValue(FormatUtils.formatDoubleWithScale(newStockBuyInfo.getIpopriceLow(), 3),priceView);
                } else {
                    setTextOrNoValue(FormatUtils.formatDoubleWithScale(newStockBuyInfo.getIpopriceLow(), 3),priceView);
                }
            } else {
                if (AppSession.isUsCode(newStockBuyInfo.getExchange())) {
                    setTextOrNoValue(FormatUtils.formatDoubleWithScale(newStockBuyInfo.getIpopriceLow(), 3) + "~" + FormatUtils.formatDoubleWithScale(newStockBuyInfo.getIpopriceHigh(), 3),priceView);
                } else {
                    setTextOrNoValue(FormatUtils.formatDoubleWithScale(newStockBuyInfo.getIpopriceLow(), 3) + "~" + FormatUtils.formatDoubleWithScale(newStockBuyInfo.getIpopriceHigh(), 3),priceView);
                }
            }
        } else {
            priceView.setText("- -");
        }
        // Longer price text gets smaller type: more than 16 characters gets 11, 11 to 16 gets 13,
        // and 10 or fewer gets 14, so the 13-character "12.500~14.000" gets 13.
        if (priceView.getText().length() > 16) {
            priceView.setTextSize(11f);
        } else if (priceView.getText().length() > 10) {
            priceView.setTextSize(13f);
        } else {
            priceView.setTextSize(14f);
        }
        String expectedIpodate = newStockBuyInfo.getExpectedIpodate();
        if(TextUtils.isEmpty(expectedIpodate)) {
            timeView.setText("- -");
        } else{
            // Only the part before the first space is kept, so "a b" shows "a".
            if(expectedIpodate.contains(" ")) {
                expectedIpodate = expectedIpodate.substring(0,expectedIpodate.indexOf(" "));
                timeView.setText(expectedIpodate);
            } else {
                timeView.setText(expectedIpodate);
            }
        }
        // The date uses the rise color when NameValidator accepts the issue end description with
        // argument 3, otherwise the heading color.
        if(NameValidator.isValidName(newStockBuyInfo.getIssueEndDateDesc(),3)) {
            timeView.setTextColor(ResourceUtils.getColor(context,AppResources.ColorRes.cor_public_rise));
        } else {
            timeView.setTextColor(ResourceUtils.getColor(context,AppResources.ColorRes.cor_public_topic_headings));
        }
        String name = newStockBuyInfo.getName();
        if(TextUtils.isEmpty(name)) {
            name = context.getString(AppResources.StringRes.str_no_value);
        }
        // The width is measured at the view's current text size, which on a recycled row is
        // whatever an earlier bind set; getMeasuredWidth is 0 before the view's first layout, so a
        // newly made row takes 12f for any non-empty name.
        float nameTextWidth = nameView.getPaint().measureText(name);
        nameView.setText(name);
        if(nameTextWidth > nameView.getMeasuredWidth()) {
            nameView.setTextSize(12f);
        } else {
            nameView.setTextSize(16f);
        }
        // The divider is hidden only under the last row and set back to visible otherwise, because
        // rows are recycled.
        if (position == items.size() - 1) {
            dividerLine.setVisibility(View.GONE);
        } else {
            dividerLine.setVisibility(View.VISIBLE);
        }
        View contentView = containViews.get("contentView");
        // Runs after the size choice above, so it starts from 12f or 16f.
        TextSizeUtils.fitTextSizeVariantLowerP(nameView);
        // Tag and listener are reset on every bind so a recycled row reports its current position
        // when tapped.
        contentView.setTag(position);
        contentView.setOnClickListener(itemClickListener);
    }

    @Override
    public StockInfo getItem(int position) {
        // Removes every ".HK" and ".US" from the code and trims it, so "123.HK" becomes "123"; a
        // null code throws at contains.
        StockInfo stockInfo = new StockInfo();
        String code = items.get(position).getCode();
        if (code.contains(".HK")) {
            code = code.replace(".HK", "");
        }
        if (code.contains(".US")) {
            code = code.replace(".US", "");
        }
        stockInfo.setExchange(items.get(position).getExchange());
        stockInfo.setCode(code.trim());
        return stockInfo;
    }
    /**
     * Maps an exchange to the suffix shown after the code: null or empty gives ".US", a recognised
     * exchange gives ".SH", ".SZ", ".HK" or ".US", and any other value is appended as it stands,
     * so exchange "X" with code "123" shows "123X".
     */
    String getExchangeSuffix(String src) {
        String exchangeSuffix;
        String value = ".US";
        if(null == src || src.length() == 0) {
            exchangeSuffix = value;
        } else {
            if(AppSession.isSeshCode(src)) {
                exchangeSuffix = ".SH";
            } else if (AppSession.isSeszCode(src)) {
                exchangeSuffix = ".SZ";
            } else if (AppSession.isHkCode(src)) {
                exchangeSuffix = ".HK";
            } else if (AppSession.isUsCode(src)) {
                exchangeSuffix = ".US";
            } else {
                exchangeSuffix = src;
            }
        }
        return exchangeSuffix;
    }
}
