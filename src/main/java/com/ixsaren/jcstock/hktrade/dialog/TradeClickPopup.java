/*
 * Shows a popup for one tapped order. It fills a three-row key/value grid from an OrderStatus,
 * then enables or greys out the change, cancel and pause/resume actions. The constructor does all
 * the work: it inflates and skins the layout, sets up the window, binds views and writes default
 * values. One of three branches then overrides those values: conditional orders that are not
 * triggers, trigger orders (condition type 11), or ordinary orders. onClick passes the stored
 * order to the OrderActionListener. setupWindow dims and fades the activity window and only
 * dismiss undoes it, so the two must stay paired.
 */
package com.ixsaren.jcstock.hktrade.dialog;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.NumberFormatUtils;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.module.stock.StockDisplayUtils;
import com.ixsaren.jcstock.AppResources;
import com.zhy.changeskin.SkinManager;
import orderdisplay.OrderDisplayUtils;
import app.skin.LunaResourceMapper;

/**
 * 点击交易列表item弹出的窗口
 */

public class TradeClickPopup extends PopupWindow implements View.OnClickListener {
    /**
     * Root of the inflated layout; every lookup in bindViews goes through it.
     */
    private View popupView;
    private Activity activity;
    /**
     * The order being shown; onClick passes this same object to every listener callback.
     */
    private OrderStatus status;

    private TextView nameText;
    private TextView codeText;

    private TextView line1Key1;
    private TextView line1Value1;
    private TextView line1Value2;
    private TextView line1Value3;

    private TextView line2Key1;
    private TextView line2Value1;
    private TextView line2Key2;
    private TextView line2Value2;
    private TextView line2Key3;
    private TextView line2Value3;

    private TextView line3Key1;
    private TextView line3Value1;
    private TextView line3Key2;
    private TextView line3Value2;
    private TextView line3Key3;
    private TextView line3Value3;

    private ConstraintLayout changeLayout;
    private ConstraintLayout cancelLayout;
    private ConstraintLayout tradeLayout;
    private ConstraintLayout orderDetailLayout;
    private ConstraintLayout stockDetailLayout;

    private ImageView shareIcon;
    private ImageView changeIcon;
    private ImageView cancelIcon;
    private ImageView stockDetailIcon;

    private TextView changeText;
    private TextView cancelText;
    private TextView stockDetailText;

    /**
     * May be null; each branch of onClick checks it, so a null listener makes every button a
     * no-op.
     */
    OrderActionListener listener;

    /**
     * Unboxed directly in the trigger-order branch, so it must be non-null whenever the order has
     * condition type 11.
     */
    Boolean conditional;

    /**
     * Callbacks fired from onClick. onConditionalStockDetail receives true when the condition
     * status is "0" or "1" and false when it is "6".
     */
    public interface OrderActionListener {
        void onStockSelected(OrderStatus order);
        void onTrade(OrderStatus order);
        void onCancel(OrderStatus order);
        void onChangeOrder(OrderStatus order);
        void onOrderDetail(OrderStatus order,Boolean isConditional);
        void onConditionalStockDetail(OrderStatus order, boolean isActive);
        void onShare(OrderStatus order);
        }

    /**
     * Order matters: the content view is inflated before bindViews looks up its children, and
     * bindViews must run before any setText, because the view fields are null until then. The
     * default texts written first are overwritten by whichever of the three branches below
     * matches.
     */
    public TradeClickPopup(final Activity mContext, OrderStatus orderStatus, Boolean conditional, OrderActionListener listener) {
        super();
        this.activity=mContext;
        this.status=orderStatus;
        this.conditional=conditional;
        this.listener=listener;
        popupView = View.inflate(mContext, AppResources.LayoutRes.layout_trade_click_popupwindow,null);
        SkinManager.getInstance().injectSkin(popupView);
        this.setContentView(popupView);
        this.setupWindow();
        this.bindViews();

        nameText.setText(orderStatus.getName());
        codeText.setText(orderStatus.getCode());

        //line1
        if(orderStatus.getDir()==null){
            // A null direction shows dashes. Direction 1 is buy, where an open/close flag of 2
            // switches the label to close purchase. Any other direction is sell, where flag 1
            // switches it to margin sell.
            line1Value1.setText("- -");
        }else if(orderStatus.getDir()==1){//BUY
            if(orderStatus.getOpen_close_flag()!=null&&orderStatus.getOpen_close_flag()==2){
                line1Value1.setText(AppResources.StringRes.str_close_purchase);
            }else{
                line1Value1.setText(AppResources.StringRes.str_buy_now);
            }
        }else{//SELL
            if(orderStatus.getOpen_close_flag()!=null&&orderStatus.getOpen_close_flag()==1){
                line1Value1.setText(AppResources.StringRes.str_margin_sell);
            }else{
                line1Value1.setText(AppResources.StringRes.str_sell_now);
            }
        }
        // formatOrderTime strips the date part, so only the time shows here unless a branch below
        // replaces it.
        line1Value2.setText(formatOrderTime(orderStatus.getOrderdatetime_new()));
        line1Value3.setText(orderStatus.getOrderstatus());  //订单状态

        //line3
        if(orderStatus.getOrderprice() ==null){
            // A null price shows dashes, while a price of exactly 0 is treated as a market order
            // and shows the market-price label.
            line3Value2.setText("- -");
        }else if(orderStatus.getOrderprice()==0){
            line3Value2.setText(mContext.getString(AppResources.StringRes.str_market_price));
        }else{
            line3Value2.setText(FormatUtils.formatPriceByOrder(orderStatus.getOrderprice(), orderStatus));
        }

        // Both null and 0 average prices show dashes, so an order with no fills never shows a zero
        // price.
        if(orderStatus.getAvgTradePrice() !=null  && orderStatus.getAvgTradePrice() != 0){
            line3Value3.setText(FormatUtils.formatOrderPrice(orderStatus.getAvgTradePrice(), orderStatus));
        }else{
            line3Value3.setText("- -");
        }
        //line2
        line2Value1.setText(orderStatus.getTypeText());
        // Stays null for non-crypto orders and is passed as such to formatQuantity and, in the
        // ordinary branch, to formatFilledQty.
        Double lotSize=null;
        if(orderStatus.getCryptoInfo()!=null){
            lotSize =orderStatus.getCryptoInfo().getLotSize();
        }
        line2Value2.setText(NumberFormatUtils.formatQuantity(orderStatus.getOrderqty(),lotSize));

        //line3
        line3Value1.setText(StockDisplayUtils.getCurrencyName(orderStatus.getCurrency()));

        // hasCondition is true when either a condition object or a condition type is present, but
        // type 11 is sent to the trigger branch instead. This branch replaces the status text and
        // the time with condition-specific values.
        if(hasCondition(orderStatus)&& !isTriggerOrder(orderStatus)) {
            line1Value3.setText(OrderDisplayUtils.getConditionTypeName(orderStatus.getOrderstatus()));  //条件单状态

            line1Value2.setText(OrderDisplayUtils.getOrderDateTime(orderStatus, null));

            // Type 21 relabels all three rows: currency and buy/sell amounts, then price range and
            // first/last base price. It also turns the stock-detail button into pause/resume
            // through updatePauseButton, matching the type-21 routing in onClick.
            if (isSpecialConditionOrder(orderStatus)) {
                line1Key1.setText(mContext.getString(AppResources.StringRes.str_type));
                line1Value1.setText(orderStatus.getCondition().getCond_order_type_text());
                line2Key1.setText(mContext.getString(AppResources.StringRes.str_currency));
                line2Key2.setText(mContext.getString(AppResources.StringRes.str_buy_order_amount));
                line2Key3.setText(mContext.getString(AppResources.StringRes.str_sell_order_amount));

                line2Value1.setText(orderStatus.getCurrency());
                line2Value2.setText(OrderDisplayUtils.getQtyText(orderStatus,true));
                line2Value3.setText(OrderDisplayUtils.getQtyText(orderStatus,false));

                line3Key1.setText(mContext.getString(AppResources.StringRes.str_valid_price_range));
                line3Key2.setText(mContext.getString(AppResources.StringRes.str_first_base_price));
                line3Key3.setText(mContext.getString(AppResources.StringRes.str_last_base_price));
                line3Value1.setText(OrderDisplayUtils.getPriceRangeText(orderStatus));
                line3Value2.setText(OrderDisplayUtils.getBasePriceText(orderStatus));
                line3Value3.setText(OrderDisplayUtils.getLastBasePriceText(orderStatus));

                updatePauseButton();
            } else {
                // The condition object can be null here because a condition type alone satisfies
                // hasCondition, hence the null checks on both lines.
                if (orderStatus.getCondition() != null)
                    line2Value1.setText(orderStatus.getCondition().getCond_order_type_text()); //交易类型

                line2Key3.setText(mContext.getString(AppResources.StringRes.str_trigger_condition));  //特殊委托的处理
                line2Value3.setText(orderStatus.getCondition() != null ? OrderDisplayUtils.getConditionDescription(orderStatus) : "");

            }
            // Runs for both condition sub-branches after the labels are set, so the action state
            // depends only on the condition status.
            disableOrderActions();
        }else if(isTriggerOrder(orderStatus)){
            // For a trigger order with the conditional flag set, a fixed status label is shown and
            // change and cancel are always disabled. Otherwise the condition status is shown, and
            // the direction label is the opposite of the order's own direction (1 shows sell).
            if(conditional){
                //交易时间
                line1Value2.setText(OrderDisplayUtils.getOrderDateTime(orderStatus, conditional));
                //交易类型
                line2Value1.setText(orderStatus.getTypeText());

                line1Value3.setText(mContext.getString(AppResources.StringRes.str_conditional_order_type_2));

                disableChange();
                disableCancel();

            }else if(!conditional){
                //交易时间
                line1Value2.setText(OrderDisplayUtils.getOrderDateTime(orderStatus, conditional));
                line1Value3.setText(OrderDisplayUtils.getConditionTypeName(orderStatus.getOrderstatus()));
                // This path calls getCondition() without a null check, so it expects the condition
                // object to be present.
                line2Value1.setText(orderStatus.getCondition().getCond_order_type_text()); //交易类型
                if(orderStatus.getDir()==1)
                    line1Value1.setText(AppResources.StringRes.str_sell_now);
                else
                    line1Value1.setText(AppResources.StringRes.str_buy_now);

                disableOrderActions();
            }
            // Both trigger sub-branches show the matched quantity, formatted according to the
            // conditional flag.
            line2Value3.setText(OrderDisplayUtils.formatMatchQty(orderStatus, conditional));
        }else{
            // Change is disabled when the status value is "8", "6" or "9", or when the exchange is
            // a China-market or crypto code.
            boolean blocked = false;
            blocked = blocked || TextUtils.equals("8", orderStatus.getOrderstatusval());
            blocked = blocked || TextUtils.equals("6", orderStatus.getOrderstatusval());
            blocked = blocked || TextUtils.equals("9", orderStatus.getOrderstatusval());

            blocked = blocked || AppSession.isChinaMarketCode(orderStatus.getExchange());
            blocked = blocked || AppSession.isCryptoCode(orderStatus.getExchange());

            if (blocked) {
                disableChange();
            }

            // Any type containing "Stop" loses cancel regardless of status. Other types lose
            // cancel only for status values "8", "6" or "9", so those three statuses disable both
            // actions.
            if (orderStatus.getType() != null && orderStatus.getType().contains("Stop")) {
                disableCancel();
            } else {
                if (TextUtils.equals("8", orderStatus.getOrderstatusval()) ||
                        TextUtils.equals("6", orderStatus.getOrderstatusval()) ||
                        TextUtils.equals("9", orderStatus.getOrderstatusval())) {
                    disableCancel();
                }
            }

            //交易分享(以下状态隐藏分享)
            if (TextUtils.equals("5", orderStatus.getStatus_real()) ||
                    TextUtils.equals("6", orderStatus.getStatus_real()) ||
                    TextUtils.equals("7", orderStatus.getStatus_real()) ||
                    TextUtils.equals("9", orderStatus.getStatus_real()))
            {
                // Share is hidden for real-status values "5", "6", "7" and "9" and shown for
                // anything else, including null.
                shareIcon.setVisibility(View.GONE);
            } else
                shareIcon.setVisibility(View.VISIBLE);
            //成交笔数
            line2Value3.setText(OrderDisplayUtils.formatFilledQty(orderStatus, lotSize));

        }
    }

    // 根据条件单状态设置暂停/恢复按钮
    private void updatePauseButton(){
        // Status "0" or "1" shows an enabled pause and "6" shows resume. Any other status shows a
        // greyed pause, yet the layout keeps its click listener, and onClick then calls nothing
        // for those statuses.
        if (StringUtils.isEqual(status.getCondition_status(), "0") || StringUtils.isEqual(status.getCondition_status(), "1")) {
            stockDetailIcon.setImageResource(AppResources.DrawableRes.ic_jc_icon_new_pop_pauseorder);
            stockDetailText.setText(activity.getString(AppResources.StringRes.str_pause));
            stockDetailText.setTextColor(activity.getResources().getColor(LunaResourceMapper.Companion.mapColor(AppResources.ColorRes.c0)));
        } else if (StringUtils.isEqual(status.getCondition_status(),"6")) {
            stockDetailIcon.setImageResource(AppResources.DrawableRes.ic_jc_icon_new_pop_resumeorder);
            stockDetailText.setText(activity.getString(AppResources.StringRes.str_resume));
            stockDetailText.setTextColor(activity.getResources().getColor(LunaResourceMapper.Companion.mapColor(AppResources.ColorRes.c0)));
        }else{
            stockDetailIcon.setImageResource(AppResources.DrawableRes.ic_jc_icon_new_pop_pauseorder_disable);
            stockDetailText.setText(activity.getString(AppResources.StringRes.str_pause));
            stockDetailText.setTextColor(activity.getResources().getColor(LunaResourceMapper.Companion.mapColor(AppResources.ColorRes.c_dis)));
        }
    }

    // 条件单状态不为 0/1 时禁用改单，不为 6 时再禁用撤单
    private void disableOrderActions(){
        // For example, status "0" keeps both actions, "6" disables change but keeps cancel, and
        // "3" disables both.
        if(!(StringUtils.isEqual(status.getCondition_status(),"0") || StringUtils.isEqual(status.getCondition_status(),"1"))){
            disableChange();
            if(!StringUtils.isEqual(status.getCondition_status(),"6")){
                disableCancel();
            }
        }
    }

    /**
     * Trims only values at least 19 characters long that have a space after the first character.
     * The substring starts at the space, so the result keeps a leading space before the time.
     * Null, shorter or space-less values are returned unchanged.
     */
    private String formatOrderTime(String orderDateTime) {
        if(orderDateTime!= null && orderDateTime.length()>=19 && orderDateTime.indexOf(" ")>0){
            return orderDateTime.substring(orderDateTime.indexOf(" "));
        }else{
            return orderDateTime;
        }
    }

    /**
     * Focusable plus outside-touchable with a background drawable lets taps outside the popup
     * dismiss it. The activity window's alpha and dim flag are changed here and restored only in
     * dismiss.
     */
    private void setupWindow(){
        this.setAnimationStyle(AppResources.StyleRes.custom_anim_pop);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        //设置背景半透明
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = 0.5f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(attributes);
    }

    /**
     * Every id must exist in the inflated layout: a missing one leaves a null field that fails at
     * setOnClickListener or at a later setText. Name and code both route to onStockSelected, and
     * the icons and texts bound at the end are touched only by the disable methods and
     * updatePauseButton.
     */
    private void bindViews(){
        nameText = popupView.findViewById(AppResources.IdRes.tv_name);
        nameText.setOnClickListener(this);
        codeText = popupView.findViewById(AppResources.IdRes.tv_code);
        codeText.setOnClickListener(this);
        shareIcon = popupView.findViewById(AppResources.IdRes.iv_share);
        shareIcon.setOnClickListener(this);

        line1Key1 = popupView.findViewById(AppResources.IdRes.tv_line1_key1);
        line1Value1 = popupView.findViewById(AppResources.IdRes.tv_line1_value1);
        line1Value2 = popupView.findViewById(AppResources.IdRes.tv_line1_value2);
        line1Value3 = popupView.findViewById(AppResources.IdRes.tv_line1_value3);

        line2Key1= popupView.findViewById(AppResources.IdRes.tv_line2_key1);
        line2Value1 = popupView.findViewById(AppResources.IdRes.tv_line2_value1);
        line2Key2 = popupView.findViewById(AppResources.IdRes.tv_line2_key2);
        line2Value2 = popupView.findViewById(AppResources.IdRes.tv_line2_value2);
        line2Key3 = popupView.findViewById(AppResources.IdRes.tv_line2_key3);
        line2Value3 = popupView.findViewById(AppResources.IdRes.tv_line2_value3);

        line3Key1 = popupView.findViewById(AppResources.IdRes.tv_line3_key1);
        line3Value1 = popupView.findViewById(AppResources.IdRes.tv_line3_value1);
        line3Key2 = popupView.findViewById(AppResources.IdRes.tv_line3_key2);
        line3Value2 = popupView.findViewById(AppResources.IdRes.tv_line3_value2);
        line3Key3 = popupView.findViewById(AppResources.IdRes.tv_line3_key3);
        line3Value3 = popupView.findViewById(AppResources.IdRes.tv_line3_value3);

        changeLayout = popupView.findViewById(AppResources.IdRes.layout_change);
        cancelLayout = popupView.findViewById(AppResources.IdRes.layout_cancel);
        tradeLayout = popupView.findViewById(AppResources.IdRes.layout_trade);
        orderDetailLayout = popupView.findViewById(AppResources.IdRes.layout_orderdetail);
        stockDetailLayout = popupView.findViewById(AppResources.IdRes.layout_stockdetail);

        changeLayout.setOnClickListener(this);
        cancelLayout.setOnClickListener(this);
        tradeLayout.setOnClickListener(this);
        orderDetailLayout.setOnClickListener(this);
        stockDetailLayout.setOnClickListener(this);

        changeIcon = popupView.findViewById(AppResources.IdRes.iv_change);
        cancelIcon = popupView.findViewById(AppResources.IdRes.iv_cancel);
        stockDetailIcon = popupView.findViewById(AppResources.IdRes.iv_stockdetail);

        changeText = popupView.findViewById(AppResources.IdRes.tv_change);
        cancelText = popupView.findViewById(AppResources.IdRes.tv_cancel);
        stockDetailText = popupView.findViewById(AppResources.IdRes.tv_stockdetail);
    }

    /**
     * True only for condition type 11; a null order or a null type gives false.
     */
    private boolean isTriggerOrder(OrderStatus order) {
        if(order == null || order.getCond_order_type()==null){
            return false;
        }
        return order!=null && order.getCond_order_type()!=null &&  order.getCond_order_type().equals(11);
    }

    /**
     * Either the condition object or the condition type alone is enough, so a type without a
     * condition object still counts as conditional.
     */
    private boolean hasCondition(OrderStatus order){
        if(order == null ) return false;
        return (order.getCondition()!=null ||
                order.getCond_order_type()!=null);
    }

    /**
     * Condition type 21 is the pause/resume-capable kind; it is checked both in the constructor
     * and in onClick.
     */
    private boolean isSpecialConditionOrder(OrderStatus order){
        return order!=null && order.getCond_order_type()!=null &&  order.getCond_order_type().equals(21);
    }

    /**
     * Removing the click listener is what actually blocks cancel; the icon and colour only show
     * it, and nothing in this class re-enables it.
     */
    private void disableCancel(){
        cancelLayout.setOnClickListener(null);
        cancelIcon.setImageResource(AppResources.DrawableRes.ic_jc_icon_new_pop_cancelorder_disable);
        cancelText.setTextColor(activity.getResources().getColor(LunaResourceMapper.Companion.mapColor(AppResources.ColorRes.c_dis)));
    }

    /**
     * Same pattern as disableCancel: the listener is removed first, then the icon and text are
     * greyed through the skin colour mapping.
     */
    private void disableChange(){
        changeLayout.setOnClickListener(null);
        changeIcon.setImageResource(AppResources.DrawableRes.ic_jc_icon_new_pop_changeorder_disable);
        changeText.setTextColor(activity.getResources().getColor(LunaResourceMapper.Companion.mapColor(AppResources.ColorRes.c_dis)));
    }

    /**
     * Delegates to the activity so callers can resolve strings through the popup.
     */
    public String getString(int id) {
        return activity.getString(id);
    }

    @Override
    public void dismiss() {
        // Reverses setupWindow by forcing alpha to 1 and clearing the dim flag, whatever the
        // window's values were before the popup opened.
        super.dismiss();
        //恢复背景透明度
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = 1f;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(attributes);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. None of these branches dismisses the popup, so a listener that
        // needs it closed must call dismiss itself.
        if(v.getId()==AppResources.IdRes.layout_change){
            if (listener != null)
                listener.onChangeOrder(status);
        }else if(v.getId()==AppResources.IdRes.layout_cancel){
            if (listener != null)
                listener.onCancel(status);
        }else if(v.getId()==AppResources.IdRes.layout_trade){
            if (listener != null)
                listener.onTrade(status);
        }else if(v.getId()==AppResources.IdRes.layout_orderdetail){
            if (listener != null)
                listener.onOrderDetail(status,conditional);
        }else if(v.getId()==AppResources.IdRes.layout_stockdetail){
            // Type-21 orders get pause/resume: isActive is true for status "0" or "1", false for
            // "6", and nothing is called otherwise. Every other order opens stock detail.
            if (listener != null) {
                if (isSpecialConditionOrder(status)) {
                    if (StringUtils.isEqual(status.getCondition_status(),"1") || StringUtils.isEqual(status.getCondition_status(),"0")) {
                        listener.onConditionalStockDetail(status,true);
                    } else if(StringUtils.isEqual(status.getCondition_status(),"6")){
                        listener.onConditionalStockDetail(status,false);
                    }
                }else{
                    listener.onStockSelected(status);
                }

            }
        } else if(v.getId()==AppResources.IdRes.iv_share){
            if(listener!=null)
                listener.onShare(status);
        }else if(v.getId()==AppResources.IdRes.tv_name || v.getId()==AppResources.IdRes.tv_code){
            //股票详情
            if(listener!=null)
                listener.onStockSelected(status);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above, the height becomes the space below the anchor; for example, a
        // 2000px screen with the anchor's visible bottom at 600 gives 1400px. Below 24, the
        // WRAP_CONTENT height from setupWindow is kept.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);

    }
}
