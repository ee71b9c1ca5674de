/*
 * Binds OptionalStockBasicInfo entries to rows showing the name, the code with its exchange
 * suffix, the price, the change rate, an optional extra value and an optional limit label. A
 * single order type string, set at construction or through setOrderType or clear(String), decides
 * which parts show and how the price color is derived, and every bind reads it. The list is the
 * caller's own reference: setStocks swaps it and clear empties it in place, and the host refreshes
 * the list view afterwards.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.base.develop.ui.DrawableUtils;
import com.android.base.develop.utils.other.ResourceUtils;
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.TextSizeUtils;
import com.ixsaren.jcstock.AppResources.DimenRes;
import com.ixsaren.jcstock.AppResources.Layout;
import com.ixsaren.jcstock.AppResources.StringRes;
import com.ixsaren.jcstock.AppResources.ViewResIds;
import com.zhy.changeskin.SkinManager;

import java.util.List;

/**
 * 类名：StockOrderListAdapter
 * 类功能描述：股票预约适配器
 */
public class StockOrderListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    List<OptionalStockBasicInfo> stocks;

    /**
     * Compared with equals on each bind, so it must be non-null; the values the code tests are "1"
     * to "5", "BZ", "ZZ" and "IC".
     */
    private String orderType;

    private String tag = "StocklistAdapter";

    public StockOrderListAdapter(Context context, List<OptionalStockBasicInfo> stocks, String orderType) {
        this.context = context;
        this.stocks = stocks;
        inflater = LayoutInflater.from(context);
        this.orderType = orderType;
    }

    /**
     * Empties the list object that was passed in, so the caller's list is emptied too; a null list
     * is left alone.
     */
    public void clear() {
        if (stocks != null) {
            stocks.clear();
        }
    }

    /** Empties the list as clear() does and switches to the list type the next rows are of. */
    public void clear(String orderType) {
        clear();
        setOrderType(orderType);
    }

    @Override
    public int getCount() {
        if (stocks == null) {
            return 0;
        }
        return stocks.size();
    }

    @Override
    public OptionalStockBasicInfo getItem(int position) {
        return stocks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setStocks(List<OptionalStockBasicInfo> stocks) {
        this.stocks = stocks;
    }

    /**
     * Extra-info visibility, colors and limit labels use the new type on each row's next bind.
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder = null;

        if (convertView == null) {
            holder = new OrderViewHolder();

            convertView = inflater.inflate(Layout.layout_list_stock_order_list_item, null);
            holder.nameText = convertView.findViewById(ViewResIds.layoutliststockorder_item_tv_name);
            holder.codeText = convertView.findViewById(ViewResIds.layoutliststockorder_item_tv_code);
            holder.limitText = convertView.findViewById(ViewResIds.layoutliststockorder_item_tv_limit);
            holder.priceText = convertView.findViewById(ViewResIds.layoutliststockorder_item_tv_price);
            holder.rateText = convertView.findViewById(ViewResIds.layoutliststockorder_item_tv_pricerate);
            holder.extraLayout = convertView.findViewById(ViewResIds.layoutliststockorder_item_ll_extraorder);
            holder.extraText = convertView.findViewById(ViewResIds.layoutliststockorder_item_tv_extraorder);

            SkinManager.getInstance().injectSkin(convertView);
            convertView.setTag(holder);

        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }
        //只有类型3、4、5显示附加信息
        if (this.orderType.equals("3") || this.orderType.equals("4") || this.orderType.equals("5") ) {
            holder.extraLayout.setVisibility(View.VISIBLE);
        } else {
            holder.extraLayout.setVisibility(View.GONE);
        }
        // Any exception while binding, such as a null StockInfo or a rate that does not parse as a
        // number, is caught and printed. The row is then returned with the fields set before the
        // failure and the rest left as the recycled view had them.
        try {
            holder.nameText.setText(stocks.get(position).getStockInfo().getName());
            holder.codeText.setText(stocks.get(position).getStockInfo().getCode() + AppSession.getExchangeSuffix(stocks.get(position).getStockInfo().getExchange()));

            String assist = stocks.get(position).getStockInfo().getFormatAssist();
            if (stocks.get(position).getLastPx() != null) {
                holder.priceText.setText(FormatUtils.formatPrice(stocks.get(position).getLastPx(), assist));
            } else {
                holder.priceText.setText("- -");
            }
            if (stocks.get(position).getRiseAndFallRate() != null) {
                holder.rateText.setText(stocks.get(position).getRiseAndFallRate());
            } else {
                holder.rateText.setText("- -");
            }

            // A suspended stock, marked by "1", has its rate text replaced with the suspend
            // string, while its price is kept.
            if(stocks.get(position).getStockInfo() != null && "1".equals(stocks.get(position).getStockInfo().getIsSuspend())) {
                holder.rateText.setText(context.getResources().getString(StringRes.str_suspend));
            }

            //根据涨跌情况确定文字颜色
            int color = 0;
            // The helpers return a color resource id, which is then resolved to a color int. For
            // BZ and ZZ a rate of "-1.25%" becomes -1.25f and is passed along with the whole
            // entry; IC passes only the float; other types use the rise-and-fall value instead of
            // the rate. If BZ, ZZ or IC has a null rate, color stays 0, a fully transparent ARGB
            // value.
            if (this.orderType.equals("BZ") || this.orderType.equals("ZZ")) {
                if(stocks.get(position).getRiseAndFallRate() != null) {
                    color = FormatUtils.getFloatColorOf(Float.valueOf(stocks.get(position).getRiseAndFallRate().replace("%", "")), stocks.get(position));
                    color = context.getResources().getColor(color);
                }
            } else if (this.orderType.equals("IC")) {
                if(stocks.get(position).getRiseAndFallRate() != null) {
                    color = FormatUtils.getFloatColor(Float.valueOf(stocks.get(position).getRiseAndFallRate().replace("%", "")));
                    color = context.getResources().getColor(color);
                }
            } else {
                color = FormatUtils.getChangeColorOf(stocks.get(position).getRiseAndFallValue(), stocks.get(position));
                color = context.getResources().getColor(color);
            }
            holder.priceText.setTextColor(color);

            // The rate gets a rounded background whose two gradient colors are both the price
            // color, with a corner radius read from dimen_3.
            holder.rateText.setBackground(DrawableUtils.createGradientDrawable(color, color, (int) ResourceUtils.getDimension2(DimenRes.dimen_3)));

            // With no rate the extra text shows the placeholder.
            if (stocks.get(position).getRate() != null) {
                holder.extraText.setText(stocks.get(position).getRate());
            } else {
                holder.extraText.setText("- -");
            }
            // Type "1" shows the limit-up label and type "2" the limit-down label, each only when
            // isLimited is "1" and in the price color; every other case hides the label.
            if (this.orderType.equals("1") && stocks.get(position).getIsLimited() != null
                    && stocks.get(position).getIsLimited().equals("1")) {
                holder.limitText.setVisibility(View.VISIBLE);
                holder.limitText.setText(context.getString(StringRes.str_limitup));
                holder.limitText.setTextColor(color);
            } else if (this.orderType.equals("2") && stocks.get(position).getIsLimited() != null
                    && stocks.get(position).getIsLimited().equals("1")) {
                holder.limitText.setVisibility(View.VISIBLE);
                holder.limitText.setText(context.getString(StringRes.str_limitdown));
                holder.limitText.setTextColor(color);
            } else {
                holder.limitText.setVisibility(View.GONE);
            }

            // Called after the name text is set, so it works on this row's name and not the one
            // left in a recycled view.
            TextSizeUtils.fitTextSizeVariantA(holder.nameText);
          }catch(Exception e) {
              e.printStackTrace();
         }
        return convertView;

    }

    public final class OrderViewHolder {
        public TextView nameText;
        public TextView codeText;
        public TextView limitText;
        public TextView priceText;
        public TextView rateText;
        public LinearLayout extraLayout;
        public TextView extraText;
        public TextView extraText2;
    }
}
