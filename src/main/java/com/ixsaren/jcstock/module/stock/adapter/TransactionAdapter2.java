/*
 * Binds trade records to rows that show time, price, quantity and a B/S tag, and colors each price
 * by its difference from a reference price. update swaps in the records, the reference price, the
 * stock info and the price format, then asks the list to redraw. getView formats each row and
 * shrinks long text through setAdaptiveText. When the last row of a list with more than four
 * records is bound and its order value has grown since the previous binding, flashBackground tints
 * that row's time area and uses the Handler to clear the tint 200 ms later.
 */
package com.ixsaren.jcstock.module.stock.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.busi.POJO.TrustBean;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.tools.JcDecimalFormat;

import java.math.BigDecimal;

public class TransactionAdapter2 extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    private TrustBean.StockTransactionList transactions = null;
    private StockInfo stockInfo = null;
    private JcDecimalFormat priceFormat;
    /**
     * Baseline subtracted from each non-zero price to choose its color. Only update sets it.
     */
    private double referencePrice = 0.0;

    /**
     * When true, getCount and getView ignore transactions and show 22 rows of "--".
     */
    private boolean placeholderMode = false;

    private Handler handler;
    /**
     * The record last bound to the final row. getView compares its order with the new last
     * record's order to decide whether to flash, then replaces it.
     */
    private TrustBean lastTrade;

    public TransactionAdapter2(Context context, Handler handler) {
        this.context = context;
        this.placeholderMode = false;
        inflater = LayoutInflater.from(context);
        this.handler = handler;
    }
    /**
     * Picks a size from the text length and steps down sooner when AppState.screenDensity is below
     * 900. For example, a 9-character value gets 7 dip below 900 and 8 dip otherwise, and a
     * 7-character value gets 8 dip below 900 and 9 dip otherwise. value must not be null, because
     * its length is read before setText.
     */
    private void setAdaptiveText(TextView textView, String value){
        if (textView == null){
            return;
        }
        // 根据文字长度和 AppState.screenDensity 缩小字号
        if(value.length() > 9 || (value.length() > 8 && AppState.screenDensity <900)) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,7);
        } else if (value.length() > 7 || (value.length() > 6 && AppState.screenDensity <900)) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,8);
        } else {
            if (value.length() > 6){
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,9);
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);
            }
        }
        textView.setText(value);
    }

    /**
     * Tints the view with a skin-dependent color: a ResourceUtils.skinMode of 95533 picks
     * cor_timertransaction_back, and any other value picks the luna variant. It then posts a
     * Runnable that sets the background transparent after 200 ms. Without a Handler, nothing is
     * tinted.
     */
    private void flashBackground(View view){
        if (handler != null) {
                if (ResourceUtils.skinMode == 95533) {
                    view.setBackgroundColor(context.getResources().getColor(AppResources.ColorRes.cor_timertransaction_back));
                } else {
                    view.setBackgroundColor(context.getResources().getColor(AppResources.ColorRes.cor_timertransaction_back_luna));
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setBackgroundColor(Color.TRANSPARENT);
                    }
                }, 200);
        }
    }

    /**
     * Reads transactions directly, so it must only be called after update has supplied a non-null
     * list.
     */
    @Override
    public TrustBean getItem(int position) {
        return transactions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces every value getView reads and then calls notifyDataSetChanged. A null transactions
     * list shows as an empty list.
     */
    public void update(StockInfo stockInfo,double referenceValue, TrustBean.StockTransactionList transactions, JcDecimalFormat priceFormat)
    {
        this.transactions = transactions;
        referencePrice = referenceValue;
        this.stockInfo = stockInfo;
        this.priceFormat = priceFormat;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (placeholderMode){
            return 22;
        }
        return transactions == null ? 0 : transactions.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TransactionHolder holder;
        if (convertView == null) {
            holder = new TransactionHolder();
            // Skin attributes are injected once, when the row is first inflated. Reused rows are
            // not injected again.
            convertView = inflater.inflate(AppResources.Layout2.listitem_stock_handicap_new, null);
            com.zhy.changeskin.SkinManager.getInstance().injectSkin(convertView);
            holder.timerLayout = (LinearLayout)convertView.findViewById(AppResources.ViewResIds.ll_stock_timer);
            holder.nameView = (TextView) convertView.findViewById(AppResources.ViewResIds.tv_stock_detail_name);
            holder.priceView = (TextView) convertView.findViewById(AppResources.ViewResIds.tv_stock_detail_price);
            holder.countView = (TextView) convertView.findViewById(AppResources.ViewResIds.tv_stock_detail_count);
            holder.tagView = (TextView)convertView.findViewById(AppResources.ViewResIds.tv_tag);
            holder.dividerView = convertView.findViewById(AppResources.ViewResIds.stock_detail_divide);
            convertView.setTag(holder);
        } else {
            holder = (TransactionHolder) convertView.getTag();
        }

        if (placeholderMode){
            holder.nameView.setText("--");
            holder.priceView.setText("--");
            holder.countView.setText("--");
        }else if (transactions != null && transactions.get(position) != null) {
            holder.nameView.setText(transactions.get(position).getTime());
            // getPrice is unboxed in the comparison below, so a null price would throw. A zero
            // price is colored as no change. Otherwise the color comes from price minus
            // referencePrice: for example, 10.05 against a reference of 10.00 passes 0.05 to
            // FormatUtils.getChangeColorOf.
            Double tempPrice = transactions.get(position).getPrice();
            int textColorId = tempPrice == 0
                    ? FormatUtils.getChangeColorOf(0d, stockInfo)
                    : FormatUtils.getChangeColorOf(tempPrice - referencePrice, stockInfo);
            int textColor = context.getResources().getColor(textColorId);
            holder.priceView.setTextColor(textColor);

            // A NaN price shows as "0.00" and keeps that text, since NaN never equals 0. An exact
            // zero price shows "--" instead of a formatted value.
            String value = tempPrice.isNaN() ? "0.00" : priceFormat.format(tempPrice);
            value = transactions.get(position).getPrice() == 0 ? "--" : value;

            setAdaptiveText(holder.priceView,value);

            Double count = null;
            // The quantity text is parsed to a Double and printed with BigDecimal.toPlainString,
            // so "1500" shows as "1500.0" and "1.5E7" as "15000000". Null, empty or unparsable
            // text shows "- -".
            try {
                String s = transactions.get(position).getOrderQtyStr();
                if (s != null&&!s.isEmpty()) {
                    count = Double.valueOf(s);
                }
            } catch (NumberFormatException e) {
                // 数量无法解析时显示占位符
            }
            value = count != null ? BigDecimal.valueOf(count).toPlainString() + "" : "- -";

            setAdaptiveText(holder.countView,value);

            // 买
            if ("B".equals(transactions.get(position).getTag())) {
                if (AppSession.getInstance().getRiseColor()) {
                    holder.tagView.setTextColor(context.getResources().getColor(AppResources.ColorRes.cor_public_rise));
                } else {
                    holder.tagView.setTextColor(context.getResources().getColor(AppResources.ColorRes.cor_public_fall));
                }
            } else if ("S".equals(transactions.get(position).getTag())) {//卖
                if (AppSession.getInstance().getRiseColor()) {
                    holder.tagView.setTextColor(context.getResources().getColor(AppResources.ColorRes.cor_public_fall));
                } else {
                    holder.tagView.setTextColor(context.getResources().getColor(AppResources.ColorRes.cor_public_rise));
                }
            }
            // A null tag shows "- -".
            String tag = transactions.get(position).getTag() != null ? transactions.get(position).getTag() : "- -";
            holder.tagView.setText(tag);

            // Only the final row of a list with more than four records is checked. If the previous
            // last record had order 105 and the new one has 107, the time area flashes. Rebinding
            // the same record does not flash again, because lastTrade then holds it and the orders
            // are equal. The first binding only records lastTrade. Every other row is set
            // transparent, so a recycled view drops any leftover tint.
            if (position == transactions.size()-1 && transactions.size()>4) {
                if (lastTrade != null) {
                    if (lastTrade.getOrder() != null && transactions.get(position).getOrder() != null) {
                        if (lastTrade.getOrder() < transactions.get(position).getOrder()) {
                            flashBackground(holder.timerLayout);
                        }
                    }
                }
                lastTrade = transactions.get(position);
            } else {
                holder.timerLayout.setBackgroundColor(Color.TRANSPARENT);
            }

        }

        // The divider is hidden on every row, placeholder or not.
        holder.dividerView.setVisibility(View.GONE);
        return convertView;
    }

    public static class TransactionHolder {
        public LinearLayout timerLayout;
        public TextView nameView;
        public TextView priceView;
        public TextView countView;
        public TextView tagView;
        public View dividerView;
    }
}
