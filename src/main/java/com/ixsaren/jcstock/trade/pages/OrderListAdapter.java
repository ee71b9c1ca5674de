/*
 * RecyclerView adapter that shows OrderStatus orders as rows with stock name and code, side,
 * quantity, price, status and time, and a hidden action bar under each row. The adapter keeps its
 * own copy of the orders. selectedPosition and showMenu decide which single row's action bar is
 * open: tapping a row toggles it, and readOnly suppresses it. Action taps go to an
 * OrderActionListener. Change and cancel first pass a trading-password dialog through
 * ChangeOrderVerifyCallback or CancelOrderVerifyCallback, while detail, stock and plus/minus taps
 * are forwarded directly. Which actions are enabled depends on status_real and exchange, and the
 * same rules appear in both onBindViewHolder and the click handlers.
 */
package com.ixsaren.jcstock.trade.pages;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.base.develop.utils.other.ResourceUtils;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.MultiLanguageUtil;
import com.ixsaren.jcstock.common.NumberFormatUtils;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.common.StockViewUtils;
import com.ixsaren.jcstock.common.TextSizeUtils;
import com.ixsaren.jcstock.common.language.LanguageLocal;
import com.ixsaren.jcstock.ui.verification.TradePwdDialogHelper;
import com.ixsaren.jcstock.view.DialogHelper2;
import com.zhy.changeskin.SkinManager;

import app.skin.LunaResourceMapper;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderViewHolder> {
    private Context context = null;
    /**
     * The adapter's own list. The constructor and setOrders copy into it, and getOrders hands out
     * this same list.
     */
    List<OrderStatus> orders = new ArrayList<>();
    /**
     * Package-visible so the two password callbacks can read it. It may be null, in which case the
     * tap handlers ignore taps.
     */
    OrderActionListener listener;
    private String filterValue = "0";
    /**
     * Adapter position of the row whose action bar may be open, or -1 for none.
     */
    private int selectedPosition = -1;
    /**
     * Whether the action bar of selectedPosition is open; it has no effect while selectedPosition
     * is -1.
     */
    private boolean showMenu = false;
    /**
     * When true, rows never show the action bar and taps only notify the listener.
     */
    private boolean readOnly = false;


    /**
     * Looks up every child view once per inflated row. onBindViewHolder null-checks only
     * marketTipView, so the row layout must provide all the other ids.
     */
    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        public View contentLayout;
        public TextView nameView;
        public TextView marketTipView;
        public TextView codeView;
        public TextView stopOutView;
        public TextView tradeFlagView;
        public TextView amountView;
        public TextView priceView;
        public View statusLayout;
        public TextView statusView;
        public ImageView statusIcon;
        public TextView timeView;
        public View bottomLayout;
        public View changeOrderLayout;
        public View cancelOrderLayout;
        public View orderDetailLayout;
        public View stockDetailLayout;
        public TextView changeOrderText;
        public TextView cancelOrderText;
        public ImageView changeOrderIcon;
        public ImageView cancelOrderIcon;
        public View plusButton;
        public View minusButton;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);

            contentLayout = itemView.findViewById(R.id.ll_content);
            nameView = itemView.findViewById(R.id.tv_name);
            marketTipView = itemView.findViewById(R.id.market_tip);
            codeView = itemView.findViewById(R.id.tv_code);
            stopOutView = itemView.findViewById(R.id.tv_stop_out);
            tradeFlagView = itemView.findViewById(R.id.tv_trade_flag);
            amountView = itemView.findViewById(R.id.tv_amount);
            priceView = itemView.findViewById(R.id.tv_price);
            statusLayout = itemView.findViewById(R.id.layout_status);
            statusView = itemView.findViewById(R.id.tv_status);
            statusIcon = itemView.findViewById(R.id.iv_status);
            timeView = itemView.findViewById(R.id.tv_time);

            bottomLayout = itemView.findViewById(R.id.ll_bottom_view);
            changeOrderLayout = itemView.findViewById(R.id.ll_change_order);
            cancelOrderLayout = itemView.findViewById(R.id.ll_cancel_order);
            orderDetailLayout = itemView.findViewById(R.id.ll_order_detail);
            stockDetailLayout = itemView.findViewById(R.id.ll_stock_detail);

            changeOrderText = itemView.findViewById(R.id.tv_change_order);
            cancelOrderText = itemView.findViewById(R.id.tv_cancel_order);
            changeOrderIcon = itemView.findViewById(R.id.iv_change_order);
            cancelOrderIcon = itemView.findViewById(R.id.iv_cancel_order);
            plusButton = itemView.findViewById(R.id.btn_plus);
            minusButton = itemView.findViewById(R.id.btn_minus);

        }
    }

    /**
     * A null list leaves the adapter empty. Stable ids are turned on here and supplied by
     * getItemId from each order's sequence.
     */
    public OrderListAdapter(Context context, List<OrderStatus> orderList) {
        this.context = context;
        if (orderList != null) {
            this.orders.clear();
            this.orders.addAll(orderList);
        }
        setHasStableIds(true);
    }

    /**
     * Only statuses 6 and 7 show the error popup, anchored at statusIcon, which onBindViewHolder
     * makes visible for exactly those statuses. On any other status the tap is ignored.
     */
    private static void showErrorMessage(OrderStatus status, OrderViewHolder holder, View view) {
        if (TextUtils.equals(status.getStatus_real(), "6") || TextUtils.equals(status.getStatus_real(), "7")) {
            DialogHelper2.showBankTipsPopup(status.getErrormsg(), holder.statusIcon);
        }
    }

    /**
     * 更改挂单加一分
     */
    private void onPlusClick(OrderStatus bean, View view) {
        // Price stepping itself is left to the listener. The plus and minus buttons are only
        // visible when the change action is enabled and the order has a positive price.
        if (listener != null) {
            listener.onPlusClick(bean);
        }
    }

    /**
     * 更改挂单减一分
     */
    private void onMinusClick(OrderStatus bean, View view) {
        // Mirrors onPlusClick for the downward step.
        if (listener != null) {
            listener.onMinusClick(bean);
        }
    }

    /**
     * Fills two views from the order, preferring getStockInfo() and falling back to the order's
     * own name and code, with "- -" for empty ones. onBindViewHolder passes nameView as codeTv and
     * codeView as nameTv. So switchName true puts the name into nameView and the code into
     * codeView, and false swaps them. Every code shown passes through
     * StockViewUtils.getCodeAfterAt.
     */
    private void bindStockInfo(boolean switchName, OrderStatus orderStatus, TextView codeTv, TextView nameTv) {
        if (switchName) {
            if (orderStatus.getStockInfo() != null) {
                codeTv.setText(orderStatus.getStockInfo().getName());
                nameTv.setText(StockViewUtils.getCodeAfterAt(orderStatus.getStockInfo().getCode()));
            } else {
                codeTv.setText(TextUtils.isEmpty(orderStatus.getName()) ? "- -" : orderStatus.getName());
                nameTv.setText(!TextUtils.isEmpty(orderStatus.getCode()) ? StockViewUtils.getCodeAfterAt(orderStatus.getCode()) : "- -");
            }
        } else {
            if (orderStatus.getStockInfo() != null) {
                codeTv.setText(StockViewUtils.getCodeAfterAt(orderStatus.getStockInfo().getCode()));
                nameTv.setText(orderStatus.getStockInfo().getName());
            } else {
                codeTv.setText(TextUtils.isEmpty(orderStatus.getCode()) ? "- -" : StockViewUtils.getCodeAfterAt(orderStatus.getCode()));
                nameTv.setText(!TextUtils.isEmpty(orderStatus.getName()) ? orderStatus.getName() : "- -");
            }
        }
    }


    /**
     * The listener hears every tap, even in read-only mode. Tapping the selected row toggles its
     * bar, and tapping another row opens the bar there. Example: with the bar open on row 2,
     * tapping row 2 closes it; tapping row 5 instead redraws row 2 closed and row 5 open.
     */
    private void onItemClick(OrderStatus bean, OrderViewHolder holder, View view) {
        if (null != listener) listener.onItemClick(bean);
        if (readOnly) {
            return;
        }

        int oldSelected = selectedPosition;
        if (oldSelected == holder.getAdapterPosition()) {
            showMenu = !showMenu;
        } else {
            showMenu = true;
        }

        selectedPosition = holder.getAdapterPosition();

        // The previous row must be redrawn too, or its bar would stay visible after the selection
        // moves.
        if (oldSelected != -1 && oldSelected != selectedPosition) {
            notifyItemChanged(oldSelected);
        }
        notifyItemChanged(selectedPosition);
    }

    /**
     * Opens the password dialog only when status_real is outside 4 to 9 and the exchange is
     * neither a China market nor crypto. This is the same rule that greys out the change button in
     * onBindViewHolder; otherwise the tap does nothing.
     */
    private void onChangeOrderClick(OrderStatus bean, View view) {
        // 交易密码弹窗
        if (!TextUtils.equals("4", bean.getStatus_real()) &&
                !TextUtils.equals("5", bean.getStatus_real()) &&
                !TextUtils.equals("6", bean.getStatus_real()) &&
                !TextUtils.equals("7", bean.getStatus_real()) &&
                !TextUtils.equals("8", bean.getStatus_real()) &&
                !TextUtils.equals("9", bean.getStatus_real()) &&
                !AppSession.isChinaMarketCode(bean.getExchange()) &&
                !AppSession.isCryptoCode(bean.getExchange())) {
            TradePwdDialogHelper.getInstance().verify(context, new ChangeOrderVerifyCallback(this, bean));
        }
    }

    private void onCancelOrderClick(OrderStatus bean, View view) {
        // Cancel is blocked for statuses 4, 5, 6, 7 and 9. Unlike change, it is allowed for 8 and
        // on every exchange, matching the cancel styling in onBindViewHolder.
        if (!TextUtils.equals("4", bean.getStatus_real()) &&
                !TextUtils.equals("5", bean.getStatus_real()) &&
                !TextUtils.equals("6", bean.getStatus_real()) &&
                !TextUtils.equals("7", bean.getStatus_real()) &&
                !TextUtils.equals("9", bean.getStatus_real())) {
            // Required because CancelOrderVerifyCallback calls the listener without checking it.
            if (listener != null) {
                TradePwdDialogHelper.getInstance().verify(context, new CancelOrderVerifyCallback(this, bean));

            }
        }
    }

    private void onOrderDetailClick(OrderStatus bean, View view) {
        if (listener != null) listener.onOrderDetailClick(bean);
    }

    private void onStockDetailClick(OrderStatus bean, View view) {
        if (listener != null) listener.onStockDetailClick(bean);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        // Each bind rewrites every view's text, color and visibility, because row views are
        // recycled and would otherwise keep the previous order's state.
        OrderStatus os = orders.get(position);

        //绑定名称,代码
        boolean isShowCode = AppState.getAccountFlag();
        boolean nameTrade = AppState.getTradeFlag();
        //美股重新处理
        if (AppSession.isUsCode(os.getExchange())) {
            bindStockInfo(nameTrade, os, holder.nameView, holder.codeView);
        } else {
            bindStockInfo(isShowCode, os, holder.nameView, holder.codeView);
        }

        if (holder.marketTipView != null) {
            holder.marketTipView.setText(os.getExchange());
            holder.marketTipView.setVisibility(View.VISIBLE);
        }


        // inputWay "9" shows the stop-out tag; in English the tag is drawn at 8dp.
        if (StringUtils.isEqual(os.getInputWay(), "9")) {
            holder.stopOutView.setVisibility(View.VISIBLE);
            LanguageLocal language = MultiLanguageUtil.getLanguage();
            if (language == LanguageLocal.LANGUAGE_EN_US) {
                //英文环境下字体缩小
                holder.stopOutView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);

            }
        } else {
            holder.stopOutView.setVisibility(View.GONE);
        }

        // Side label: dir -1 is the sell side, and any other value, including null, is the buy
        // side. Selling with open_close_flag 1 reads sell-margin unless the stock is an option,
        // which reads plain sell. Buying with open_close_flag 2 reads close-purchase, and anything
        // else reads plain buy.
        if(os.getDir() != null && os.getDir() == -1) {
            if (os.getOpen_close_flag() != null && os.getOpen_close_flag() == 1) {
                if (StockViewUtils.isOptionStock(os.getStockInfo())) {
                    holder.tradeFlagView.setText(context.getString(R.string.str_sell));
                } else {
                    holder.tradeFlagView.setText(context.getString(R.string.str_sell_margin));
                }
            } else { // 普通卖出
                holder.tradeFlagView.setText(context.getString(R.string.str_sell));
            }
        } else {
            if(os.getOpen_close_flag() != null && os.getOpen_close_flag() == 2 ) { // 平仓买
                holder.tradeFlagView.setText(context.getString(R.string.str_close_purchase));
            } else {  // 开仓买
                holder.tradeFlagView.setText(context.getString(R.string.str_buy));
            }
        }



        // lotSize stays null unless the order carries crypto info, and is passed through to the
        // quantity formatter.
        if (os.getOrderqty() != null) {
            Double lotSize = null;
            if (os.getCryptoInfo() != null) {
                lotSize = os.getCryptoInfo().getLotSize();
            }

            //格式化数量
            holder.amountView.setText(NumberFormatUtils.formatOrderQty(os.getOrderqty(),lotSize));
        } else {
            holder.amountView.setText("- -");
        }

        // A price of exactly 0 is shown as a market-price order, a positive price is formatted for
        // this order, and null or negative shows "- -".
        if (os.getOrderprice() != null && os.getOrderprice() == 0d) {
            holder.priceView.setText(context.getString(R.string.str_market_price));//"市价单"
        } else if (os.getOrderprice() != null && os.getOrderprice() > 0) {
            holder.priceView.setText(FormatUtils.formatPriceByOrder(os.getOrderprice(), os));
        } else {
            holder.priceView.setText("- -");
        }
        holder.statusView.setText(os.getOrderstatus());
        // INVISIBLE rather than GONE keeps the icon's space reserved, so the status text does not
        // shift between rows.
        if (TextUtils.equals(os.getStatus_real(), "6") || TextUtils.equals(os.getStatus_real(), "7")) {
            holder.statusIcon.setVisibility(View.VISIBLE);
        } else {
            holder.statusIcon.setVisibility(View.INVISIBLE);
        }

        // Status color: 4 is green, 5, 6 and 7 use the skin's c1 color, and everything else is
        // orange.
        if (TextUtils.equals(os.getStatus_real(), "4")) {
            holder.statusView.setTextColor(context.getResources().getColor(R.color.cor_order_status_green));
        } else if (TextUtils.equals(os.getStatus_real(), "5") || TextUtils.equals(os.getStatus_real(), "6") || TextUtils.equals(os.getStatus_real(), "7")) {
            holder.statusView.setTextColor(ResourceUtils.getColor2(LunaResourceMapper.Companion.mapColor(R.color.c1)));
        } else {
            holder.statusView.setTextColor(context.getResources().getColor(R.color.cor_order_status_orange));
        }

        // Keeps only the part after the first space, cut before a following "(". For example, "day
        // 10:15:00(tz)" shows "10:15:00", and a value with no space is shown whole. The getter
        // must not return null, as trim is called on it directly.
        String datetime = os.getOrderdatetime_new().trim();
        if (datetime.indexOf(" ") > 0) {
            datetime = datetime.substring(datetime.indexOf(" ") + 1);
            if (datetime.indexOf("(") > 0) {
                datetime = datetime.substring(0, datetime.indexOf("("));
            }
        }
        holder.timeView.setText(datetime);


        // The bar shows only on the selected row while showMenu is set, and never in read-only
        // mode.
        if (readOnly) {
            holder.bottomLayout.setVisibility(View.GONE);
        } else if (position == selectedPosition && showMenu) {
            holder.bottomLayout.setVisibility(View.VISIBLE);
        } else {
            holder.bottomLayout.setVisibility(View.GONE);
        }

        // Change is disabled for statuses 4 to 9 and for China-market and crypto exchanges, the
        // same test onChangeOrderClick uses. The plus and minus buttons also need a positive
        // price, so market orders with price 0 never show them.
        if (TextUtils.equals("4", os.getStatus_real()) ||
                TextUtils.equals("5", os.getStatus_real()) ||
                TextUtils.equals("6", os.getStatus_real()) ||
                TextUtils.equals("7", os.getStatus_real()) ||
                TextUtils.equals("8", os.getStatus_real()) ||
                TextUtils.equals("9", os.getStatus_real()) ||
                AppSession.isChinaMarketCode(os.getExchange()) ||
                AppSession.isCryptoCode(os.getExchange())) {
            holder.changeOrderIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_jc_icon_new_changeorder_disable));
            holder.changeOrderText.setTextColor(context.getResources().getColor(LunaResourceMapper.Companion.mapColor(R.color.c_dis)));
            holder.plusButton.setVisibility(View.GONE);//加减1分
            holder.minusButton.setVisibility(View.GONE);//加减1分
        } else {
            holder.changeOrderIcon.setImageDrawable(context.getResources().getDrawable(LunaResourceMapper.Companion.mapShape(R.drawable.ic_jc_icon_new_changeorder)));
            holder.changeOrderText.setTextColor(context.getResources().getColor(LunaResourceMapper.Companion.mapColor(R.color.c0)));
            if (os.getOrderprice() != null && os.getOrderprice() > 0) {
                holder.plusButton.setVisibility(View.VISIBLE);//加减1分
                holder.minusButton.setVisibility(View.VISIBLE);//加减1分
            } else {
                holder.plusButton.setVisibility(View.GONE);
                holder.minusButton.setVisibility(View.GONE);
            }
        }

        // Only the look changes here; onCancelOrderClick applies the same status test to block the
        // tap.
        if (TextUtils.equals("4", os.getStatus_real()) ||
                TextUtils.equals("5", os.getStatus_real()) ||
                TextUtils.equals("6", os.getStatus_real()) ||
                TextUtils.equals("7", os.getStatus_real()) ||
                TextUtils.equals("9", os.getStatus_real())) {
            holder.cancelOrderText.setTextColor(context.getResources().getColor(LunaResourceMapper.Companion.mapColor(R.color.c_dis)));
            holder.cancelOrderIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_jc_icon_new_cancelorder_disable));
        } else {
            holder.cancelOrderText.setTextColor(context.getResources().getColor(LunaResourceMapper.Companion.mapColor(R.color.c0)));
            holder.cancelOrderIcon.setImageDrawable(context.getResources().getDrawable(LunaResourceMapper.Companion.mapShape(R.drawable.ic_jc_icon_new_cancelorder)));
        }

        // 点击框体，展开详情
        holder.contentLayout.setOnClickListener(v -> onItemClick(os, holder, v));

        // 更改挂单
        holder.changeOrderLayout.setOnClickListener(v -> onChangeOrderClick(os, v));

        // 取消挂单
        holder.cancelOrderLayout.setOnClickListener(v -> onCancelOrderClick(os, v));

        // 详情
        holder.orderDetailLayout.setOnClickListener(v -> onOrderDetailClick(os, v));

        // 股票详情
        holder.stockDetailLayout.setOnClickListener(v -> onStockDetailClick(os, v));

        //错误信息对话框
        holder.statusLayout.setOnClickListener((View view) -> showErrorMessage(os, holder, view));

        //加减一分
        holder.plusButton.setOnClickListener((View v) -> onPlusClick(os, v));
        // Like the listeners above, this one is set on every bind so that a recycled row acts on
        // its current order. onItemClick still reads the live adapter position from the holder at
        // tap time.
        holder.minusButton.setOnClickListener((View v) -> onMinusClick(os, v));

        // Runs after the code text is set, so the size fit works on the final text.
        TextSizeUtils.fitTextSizeVariantLowerE(holder.codeView);
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The skin is injected
        // before the holder looks up the child views.
        View v = LayoutInflater.from(context).inflate(R.layout.listitem_daily_order2021, parent, false);
        SkinManager.getInstance().injectSkin(v);
        return new OrderViewHolder(v);
    }

    /**
     * May be set to null; the handlers then ignore taps, and cancel never opens the password
     * dialog.
     */
    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * Selects a row from code and always opens its bar, unlike a tap, which toggles. It is ignored
     * in read-only mode or for a position outside the list.
     */
    public void selectPosition(int position) {
        if (readOnly) {
            return;
        }
        if (orders == null || position < 0 || position >= orders.size()) {
            return;
        }
        int oldPosition = selectedPosition;
        selectedPosition = position;
        showMenu = true;
        if (oldPosition != -1 && oldPosition != selectedPosition) {
            notifyItemChanged(oldPosition);
        }
        notifyItemChanged(selectedPosition);
    }

    /**
     * A null list is ignored and keeps the current rows. The selection is not reset, so an open
     * bar stays at the same index even if a different order now sits there.
     */
    public void setOrders(List<OrderStatus> orders) {
        if (orders == null) {
            return;
        }
        this.orders.clear();
        this.orders.addAll(orders);

        notifyDataSetChanged();
    }

    /**
     * Clears the selection but does not redraw; rows change at their next bind.
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        if (readOnly) {
            selectedPosition = -1;
            showMenu = false;
        }
    }

    public void setFilterValue(String value) {
        this.filterValue = value;
    }

    /**
     * Replaces the first order whose orderSeq matches under StringUtils.isEqual and redraws only
     * that row. If none matches, nothing changes and the order is not added.
     */
    public void updateOrder(OrderStatus orderStatus) {
        if (orders == null || orderStatus == null) {
            return;
        }
        for (int i = 0; i < orders.size(); ++i) {
            if (StringUtils.isEqual(orders.get(i).getOrderSeq(), orderStatus.getOrderSeq())) {
                orders.set(i, orderStatus);
                notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public long getItemId(int position) {
        // The stable id is the hash of orderSeq, falling back to the position when the order or
        // its sequence is null. This keeps a row's id across setOrders when the same order moves.
        OrderStatus orderStatus = orders.get(position);
        String orderSeq = orderStatus != null ? orderStatus.getOrderSeq() : null;
        return orderSeq != null ? orderSeq.hashCode() : position;
    }

    /**
     * onCancelOrder and onChangeOrder arrive only after the trading-password check succeeds; the
     * other callbacks fire straight from the tap.
     */
    public interface OrderActionListener {

        void onCancelOrder(OrderStatus orderStatus);

        void onChangeOrder(OrderStatus orderStatus);

        void onItemClick(OrderStatus orderStatus);

        void onOrderDetailClick(OrderStatus orderStatus);

        void onStockDetailClick(OrderStatus orderStatus);

        void onPlusClick(OrderStatus orderStatus);

        void onMinusClick(OrderStatus orderStatus);
    }

    /**
     * Returns the adapter's own list, not a copy; changes made through it are not announced to the
     * RecyclerView.
     */
    public List<OrderStatus> getOrders() {
        return orders;
    }
}
