/*
 * Shows a bottom popup that sums up an order before the user confirms it. The constructor inflates
 * the layout, sets up the window and dims the activity, binds the views, then fills them from
 * TradeOrderParams. It first fills the instrument header, then either the grid-order section or
 * the normal order section (side, price, amount, quantity, attached or conditional order), and
 * last the US premarket row. dismiss undoes the window dimming that setupWindow applies, so the
 * two work as a pair. The confirm button saves the reminder preference from the checkbox before
 * passing the click to the caller's listener.
 */
package com.ixsaren.jcstock.hktrade.dialog;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.ui.span.TextHighlighter;

import com.android.base.develop.utils.other.ResourceUtils;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.ConditionExt;
import com.ixsaren.jcstock.busi.POJO.MarketBean;
import com.ixsaren.jcstock.busi.POJO.TradeType;
import com.ixsaren.jcstock.busi.POJO.exchange.StockOrderNew;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.NumberFormatUtils;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.common.StockViewUtils;
import com.ixsaren.jcstock.common.TradeFormatUtils;
import com.ixsaren.jcstock.common.tools.JcDecimalFormat;

public class TradeConfirmPopup extends PopupWindow implements View.OnClickListener {

    /**
     * Used for string lookups and for the host window, whose alpha and dim flag are changed in
     * setupWindow and restored in dismiss.
     */
    private Activity        activity;
    /**
     * Root of the inflated layout; bindViews looks up every view field inside it, so it must be
     * set before bindViews runs.
     */
    private View            contentView;
    private TextView        stockName;
    private TextView        stockCode;
    private TextView        wayText;
    private TextView        tradeTypeText;
    private TextView        stockPrice;
    private TextView        stockNum;
    private TextView        stockAmount;
    private TextView        confirmButton;
    private TextView        priceTips;
    private TextView        stockNumTips;
    private LinearLayout    optionLayout;
    /**
     * Maturity and strike are filled only when the market bean is an option.
     */
    private TextView maturity;
    private TextView strike;

    /**
     * Shared by two paths: the short-sell warning for non-option sells with tradeCount -1, and the
     * trigger-price tips for conditional orders. When both apply, the conditional text is set
     * later and replaces the short warning.
     */
    private TextView warningText;

    private LinearLayout    conditionalOrderLayout;
    private TextView        triggerCondition;

    private LinearLayout    termOfValidityLayout;
    private TextView        termOfValidity;
    private LinearLayout    premarketLayout;
    private TextView        premarketText;
    /**
     * Read only when confirm is clicked; a checked box turns the confirm reminder off.
     */
    private CheckBox agreeCheckBox;

    /**
     * The grid path hides both of these; the normal path shows normalOrderLayout2 and leaves
     * normalOrderLayout as the layout has it.
     */
    private LinearLayout    normalOrderLayout;
    private LinearLayout    normalOrderLayout2;

    /**
     * Shown only when tradeParam.enabled is set and the order carries a condition.
     */
    private LinearLayout    attachOrderLayout;
    private TextView        attachOrderPrice;
    private TextView        attachOrderPriceTips;

    /**
     * Filled only for grid orders, from the condition's ext params.
     */
    private LinearLayout    gridOrderLayout;
    private TextView        gridBaseKey;
    private TextView        gridBasePrice;
    private TextView        gridBuyGap;
    private TextView        gridSellGap;
    private TextView        gridBuyAmount;
    private TextView        gridSellAmount;
    private TextView        gridPriceRange;

    /**
     * Built with pattern "0" and used for quantities, not prices, wherever whole-number output is
     * wanted.
     */
    JcDecimalFormat priceFormat = new JcDecimalFormat("0");

    /**
     * Expects tradeParam.market, tradeParam.order and tradeParam.orderType to be non-null, because
     * each is dereferenced without a check. The listener is called only after the reminder
     * preference has been saved.
     */
    public TradeConfirmPopup(Activity context, TradeOrderParams tradeParam, final View.OnClickListener listener) {
        activity = context;

        contentView = View.inflate(context, AppResources.Layout2.layout_trade_confirm_popupwindow, null);
        // The inflated tree is passed to the skin manager before it becomes the popup content.
        com.zhy.changeskin.SkinManager.getInstance().injectSkin(contentView);
        setContentView(contentView);

        // The activity is dimmed here, at construction, and only dismiss restores it.
        setupWindow();
        // Must run before any setText below, since every view field starts out null.
        bindViews();


        MarketBean bean = tradeParam.market;
        stockName.setText(bean.getName());

        // Options show the bare code plus the maturity and strike rows; stocks hide that row and
        // append the exchange suffix to the code.
        if (StockViewUtils.isOptionBean(bean)) {
            /**
             * 期权
             */
            stockCode.setText(bean.getCode());
            optionLayout.setVisibility(View.VISIBLE);
            // A null maturity date or strike is shown as "--".
            maturity.setText(bean.getStockInfo().getMaturity_date() == null ? "--" : bean.getStockInfo().getMaturity_date());
            strike.setText(bean.getStockInfo().getStrike() == null ? "--" : bean.getStockInfo().getStrike());
        } else {
            /**
             * 正股
             */
            optionLayout.setVisibility(View.GONE);
            stockCode.setText(bean.getCode() + StockViewUtils.getExchangeSuffix(bean.getExchange()));
        }

        TradeType orderType = tradeParam.orderType;
        final StockOrderNew placeOrder = tradeParam.order;

        if (isGridOrder(tradeParam)) {
            // Grid orders show the grid parameters instead of the normal order rows
            wayText.setVisibility(View.INVISIBLE);
            normalOrderLayout.setVisibility(View.GONE);
            normalOrderLayout2.setVisibility(View.GONE);
            tradeTypeText.setText(tradeParam.orderType.getValue());
            gridOrderLayout.setVisibility(View.VISIBLE);
            // For grid orders the condition, its ext params and every grid value read below are
            // assumed non-null.
            ConditionExt extParams = tradeParam.order.getCondition().getExt_params();
            // When visible is set the label switches to the last-base-price text; otherwise the
            // layout's own label stays.
            if (tradeParam.visible) {
                gridBaseKey.setText(activity.getString(AppResources.StringRes.str_last_base_price));
            }
            gridBasePrice.setText(extParams.getBase_price().toString());
            String buyOffset = extParams.getBuy_price_offset().toString();
            // The offset substring inside the sentence is coloured with the rise colour (trend
            // 1.0) for buys and the fall colour (trend -1.0) for sells.
            TextHighlighter.highlight(gridBuyGap, activity.getString(AppResources.StringRes.str_buy_price_gap_tips2, buyOffset), buyOffset, ResourceUtils.getColor(StockViewUtils.getTrendColorRes(1.0)));
            String sellOffset = extParams.getSell_price_offset().toString();
            TextHighlighter.highlight(gridSellGap, activity.getString(AppResources.StringRes.str_sell_price_gap_tips2, sellOffset), sellOffset, ResourceUtils.getColor(StockViewUtils.getTrendColorRes(-1.0)));
            gridBuyAmount.setText(priceFormat.format(extParams.getBuy_qty()));
            gridSellAmount.setText(priceFormat.format(extParams.getSell_qty()));
            // Shown as min and max joined by a hyphen, e.g. min 9.5 and max 11.2 give "9.5-11.2".
            gridPriceRange.setText(extParams.getMin_price().toString() + "-" + extParams.getMax_price().toString());
            termOfValidityLayout.setVisibility(View.VISIBLE);
            termOfValidity.setText(ResourceUtils.getString2(AppResources.StringRes.str_valid_on_the_same_day));
            confirmButton.setText(activity.getString(AppResources.StringRes.str_OK));
            // Grid orders always get the buy-style background, whatever the side.
            confirmButton.setBackgroundResource(TradeFormatUtils.getTradeBackgroundRes(true));
        } else {
            // A dir of 1 means buy; any other value takes the sell branch.
            if (tradeParam.order.getDir().intValue() == 1) {
                wayText.setText(AppResources.StringRes.str_buy);
                wayText.setTextColor(activity.getResources().getColor(StockViewUtils.getRiseFallColor(1.0)));

                // tradeCount -1 on a buy swaps only the label; the colour stays the buy colour.
                if (tradeParam.tradeCount == -1) {
                    wayText.setText(AppResources.StringRes.str_close_purchase);
                }

                confirmButton.setText(activity.getString(AppResources.StringRes.str_confirm_buy));
            } else {
                wayText.setText(AppResources.StringRes.str_sell);
                wayText.setTextColor(activity.getResources().getColor(StockViewUtils.getRiseFallColor(-1.0)));

                // tradeCount -1 on a sell gives the margin-short label, plus the short warning for
                // non-options; tradeCount 1 gives the same label with no warning.
                if (tradeParam.tradeCount == -1) {
                    if (!StockViewUtils.isOptionBean(bean)) {
                        warningText.setText(activity.getString(AppResources.StringRes.str_short_warning_text));
                        warningText.setVisibility(View.VISIBLE);
                    }
                    wayText.setText(AppResources.StringRes.str_marginshort);
                } else if (tradeParam.tradeCount == 1) {
                    wayText.setText(AppResources.StringRes.str_marginshort);
                }
                confirmButton.setText(activity.getString(AppResources.StringRes.str_confirm_sell));
            }
            // Same dir == 1 test as above, so the button colour matches the side label.
            confirmButton.setBackgroundResource(TradeFormatUtils.getTradeBackgroundRes(tradeParam.order.getDir().intValue() == 1));
            normalOrderLayout2.setVisibility(View.VISIBLE);
            // A price of exactly 0.0 counts as a market order. The amount is estimated only for
            // OddLotMarketPrice with a known last price, e.g. last 12.5 × qty 200 = 2500, and is
            // otherwise shown as "- -".
            if (tradeParam.order.getPrice().doubleValue() == 0.0) {
                stockPrice.setText(activity.getString(AppResources.StringRes.str_market_price));
                if (StringUtils.equals(tradeParam.orderType.getKey(), "OddLotMarketPrice") && bean.getLastPx() != null) {
                    stockAmount.setText(NumberFormatUtils.formatMoneyGrouped(bean.getLastPx().doubleValue() * tradeParam.order.getQty().doubleValue(), true));
                } else {
                    stockAmount.setText("- -");
                }
            } else {
                stockPrice.setText(tradeParam.order.getPriceStr());
                // Option amount is price × qty × trading unit, with the unit defaulting to 100
                // when missing, e.g. 1.2 × 3 × 100 = 360.
                if (StockViewUtils.isOptionBean(bean)) {
                    Integer tradingUnit = bean.getTradingUnit();
                    if (tradingUnit == null) {
                        tradingUnit = 100;
                    }
                    stockAmount.setText(NumberFormatUtils.formatMoneyGrouped(tradeParam.order.getPrice().doubleValue() * tradeParam.order.getQty().doubleValue() * tradingUnit.intValue(), true));
                } else {
                    stockAmount.setText(NumberFormatUtils.formatMoneyGrouped(tradeParam.order.getPrice().doubleValue() * tradeParam.order.getQty().doubleValue(), true));
                }
            }
            // The tip under the quantity shows tradeParam.code only when it has non-blank text;
            // null or blank hides it.
            if (tradeParam.code != null && tradeParam.code.trim().length() > 0) {
                stockNumTips.setText(tradeParam.code);
            } else {
                stockNumTips.setVisibility(View.GONE);
            }
            // Options and board-lot stock orders show whole quantities through priceFormat.
            // Exchanges that allow fractional quantities, and odd-lot order types, use
            // formatDoubleWithScale with scale -1 instead.
            if (StockViewUtils.isOptionBean(bean)) {
                stockNum.setText(priceFormat.format(tradeParam.order.getQty()));
            } else {
                if (AppSession.supportsFractionalQty(bean.getExchange())) {
                    stockNum.setText(FormatUtils.formatDoubleWithScale(tradeParam.order.getQty(), -1));
                } else {
                    if (TradeFormatUtils.isOddLotType(orderType)) {
                        stockNum.setText(FormatUtils.formatDoubleWithScale(tradeParam.order.getQty(),-1));
                    } else {
                        stockNum.setText(priceFormat.format(tradeParam.order.getQty()));
                    }

                }
            }
            if (tradeParam.checked) {
                priceTips.setVisibility(View.VISIBLE);
            } else {
                priceTips.setVisibility(View.GONE);
            }
            tradeTypeText.setText(tradeParam.orderType.getValue());
            // Three cases: enabled with a condition shows the attached-order section with same-day
            // validity; a condition alone shows the conditional section; no condition shows
            // neither.
            if (tradeParam.enabled && placeOrder.getCondition() != null) {
                attachOrderLayout.setVisibility(View.VISIBLE);
                attachOrderPrice.setText(placeOrder.getCondition().getTarget_price_str());
                // A positive quantity here only shows the attached-order tips. In the conditional
                // branch, quantity picks which warning text is used.
                if (tradeParam.quantity > 0) {
                    attachOrderPriceTips.setVisibility(View.VISIBLE);
                } else {
                    attachOrderPriceTips.setVisibility(View.GONE);
                }
                this.termOfValidityLayout.setVisibility(View.VISIBLE);
                termOfValidity.setText(ResourceUtils.getString2(AppResources.StringRes.str_valid_on_the_same_day));
            } else if (placeOrder.getCondition() != null) {
                conditionalOrderLayout.setVisibility(View.VISIBLE);

                // The condition key picks the trigger sentence. Stop and StopLimit use the target
                // price, the spread variant uses the raw offset, and the ratio variant formats the
                // offset as a percent. Any other key leaves triggerCondition as the layout has it.
                if (StringUtils.equals("Stop", orderType.getCondition_key()) || StringUtils.equals("StopLimit", orderType.getCondition_key())) {
                    if (placeOrder.getDir() == 1) {
                        triggerCondition.setText(activity.getString(AppResources.StringRes.str_trigger_condition_content_buy, placeOrder.getCondition().getTarget_price_str()));
                    } else {
                        triggerCondition.setText(activity.getString(AppResources.StringRes.str_trigger_condition_content_sell, placeOrder.getCondition().getTarget_price_str()));
                    }
                } else if (StringUtils.equals("TrailingStopSpread", orderType.getCondition_key())) {
                    if (placeOrder.getDir() == 1) {
                        triggerCondition.setText(activity.getString(AppResources.StringRes.str_bidask_spread_content_buy, placeOrder.getCondition().getOffset_value()));
                    } else {
                        triggerCondition.setText(activity.getString(AppResources.StringRes.str_bidask_spread_content_sell, placeOrder.getCondition().getOffset_value()));
                    }
                } else if (StringUtils.equals("TrailingStopRatio", orderType.getCondition_key())) {
                    if (placeOrder.getDir() == 1) {
                        triggerCondition.setText(activity.getString(AppResources.StringRes.str_ratio_content_buy, TradeFormatUtils.formatRatioPercent(placeOrder.getCondition().getOffset_value())));
                    } else {
                        triggerCondition.setText(activity.getString(AppResources.StringRes.str_ratio_content_sell, TradeFormatUtils.formatRatioPercent(placeOrder.getCondition().getOffset_value())));
                    }
                } else if (StringUtils.equals("StopProfitStopLossLimitOrder", orderType.getCondition_key())) {
                    // Relational operator "0" uses the equal wording and "3" the sell wording; any
                    // other value, including null, uses the buy wording.
                    if (StringUtils.equals("0", placeOrder.getCondition().getRelational_operator())) {
                        triggerCondition.setText(activity.getString(AppResources.StringRes.str_trigger_condition_content_equal, placeOrder.getCondition().getTarget_price_str()));
                    } else if (StringUtils.equals("3", placeOrder.getCondition().getRelational_operator())) {
                        triggerCondition.setText(activity.getString(AppResources.StringRes.str_trigger_condition_content_sell, placeOrder.getCondition().getTarget_price_str()));
                    } else {
                        triggerCondition.setText(activity.getString(AppResources.StringRes.str_trigger_condition_content_buy, placeOrder.getCondition().getTarget_price_str()));
                    }
                }

                // Quantity 1 picks a side-specific tip and 2 or 3 a fixed tip. A larger value
                // shows the view with whatever text it already holds.
                if (tradeParam.quantity > 0) {
                    warningText.setVisibility(View.VISIBLE);
                    if (tradeParam.quantity == 1) {
                        if (placeOrder.getDir() == 1) {
                            warningText.setText(activity.getString(AppResources.StringRes.str_trigger_price_tips_buy));
                        } else {
                            warningText.setText(activity.getString(AppResources.StringRes.str_trigger_price_tips_sell));
                        }
                    } else if (tradeParam.quantity == 2) {
                        warningText.setText(activity.getString(AppResources.StringRes.str_trigger_price_tips_2));
                    } else if (tradeParam.quantity == 3) {
                        warningText.setText(activity.getString(AppResources.StringRes.str_trigger_price_tips_3));
                    }
                }

                termOfValidityLayout.setVisibility(View.VISIBLE);
                // Validity text comes from tradeParam.tradeType here, unlike the fixed same-day
                // text used for grid and attached orders.
                termOfValidity.setText(tradeParam.tradeType.getValue());
            }
        }

        // The premarket row appears only for US codes, and also for grid orders. It is hidden for
        // order keys containing "MarketPrice" and for options; otherwise extra type "4" selects
        // the includes-premarket text.
        if (AppSession.isUsCode(bean.getExchange())) {
            if (orderType.getKey().contains("MarketPrice") || StockViewUtils.isOptionBean(bean)) {
                premarketLayout.setVisibility(View.GONE);
            } else {
                if (StringUtils.equals("4", placeOrder.getExtraType())) {
                    premarketLayout.setVisibility(View.VISIBLE);
                    premarketText.setText(activity.getString(AppResources.StringRes.str_contains_premarket_));
                } else {
                    premarketLayout.setVisibility(View.VISIBLE);
                    premarketText.setText(activity.getString(AppResources.StringRes.str_not_contains_premarket_));
                }
            }
        } else {
            premarketLayout.setVisibility(View.GONE);
        }

        // The click goes through onConfirmClicked so the checkbox state is saved before the
        // caller's listener runs.
        confirmButton.setOnClickListener(buttonView -> onConfirmClicked(listener, buttonView));
        // Applied last, so for confirmed orders this combined text replaces any button text set
        // above, including the grid OK text.
        if (tradeParam.confirmed) {
            confirmButton.setText(activity.getString(AppResources.StringRes.str_st_confirm) + activity.getString(AppResources.StringRes.str_change_order));
        }
    }

    /**
     * Returns the string for resId from the activity's resources.
     */
    public String resolveString(int resId) {
        return activity.getString(resId);
    }


    /**
     * Sets the window alpha back to 1 and clears FLAG_DIM_BEHIND, undoing setupWindow after the
     * popup itself is closed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Full width, wrap-content height, focusable and dismissible by an outside touch. A non-null
     * background drawable is set, which older PopupWindow versions need before outside touches
     * close the popup. The second setAnimationStyle call is the one in effect.
     */
    private void setupWindow() {
        this.setAnimationStyle(AppResources.StyleRes.custom_anim_pop);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(AppResources.StyleRes.anim_menu_bottombar);

        // Dims the host by setting its window alpha to 0.5 and adding FLAG_DIM_BEHIND; dismiss
        // reverses both.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.5f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }

    /**
     * Looks up every view field in contentView; any id missing from the layout leaves its field
     * null and fails on first use in the constructor.
     */
    private void bindViews() {
        stockName = contentView.findViewById(AppResources.ViewResIds.tv_stock_name);
        stockCode = contentView.findViewById(AppResources.ViewResIds.tv_stock_code);
        wayText = contentView.findViewById(AppResources.ViewResIds.tv_way);
        tradeTypeText = contentView.findViewById(AppResources.ViewResIds.tv_trade_type);
        stockPrice = contentView.findViewById(AppResources.ViewResIds.tv_stock_price);
        stockNum = contentView.findViewById(AppResources.ViewResIds.tv_stock_num);
        stockAmount = contentView.findViewById(AppResources.ViewResIds.tv_stock_amount);
        confirmButton = contentView.findViewById(AppResources.ViewResIds.tv_confirm);
        priceTips = contentView.findViewById(AppResources.ViewResIds.tv_price_tips);
        stockNumTips = contentView.findViewById(AppResources.ViewResIds.tv_stock_num_tips);
        optionLayout = contentView.findViewById(AppResources.ViewResIds.layout_option);
        maturity = contentView.findViewById(AppResources.ViewResIds.tv_maturity);
        strike = contentView.findViewById(AppResources.ViewResIds.tv_strike);
        warningText = contentView.findViewById(AppResources.ViewResIds.tv_warning_text);
        conditionalOrderLayout = contentView.findViewById(AppResources.ViewResIds.ll_conditionnal_order);
        triggerCondition = contentView.findViewById(AppResources.ViewResIds.tv_trigger_condition);
        termOfValidityLayout = contentView.findViewById(AppResources.ViewResIds.layout_termofvalidity);
        termOfValidity = contentView.findViewById(AppResources.ViewResIds.tv_termofvalidity);
        premarketLayout = contentView.findViewById(AppResources.ViewResIds.layout_premarket);
        premarketText = contentView.findViewById(AppResources.ViewResIds.tv_premarket);
        normalOrderLayout = contentView.findViewById(AppResources.ViewResIds.layout_normal_order);
        normalOrderLayout2 = contentView.findViewById(AppResources.ViewResIds.layout_normal_order2);
        attachOrderLayout = contentView.findViewById(AppResources.ViewResIds.layout_attach_order);
        attachOrderPrice = contentView.findViewById(AppResources.ViewResIds.tv_attach_order_price);
        attachOrderPriceTips = contentView.findViewById(AppResources.ViewResIds.tv_attach_order_price_tips);

        gridOrderLayout = contentView.findViewById(AppResources.ViewResIds.layout_grid_order);
        gridBaseKey = contentView.findViewById(AppResources.ViewResIds.tv_grid_order_base_key);
        gridBasePrice = contentView.findViewById(AppResources.ViewResIds.tv_grid_order_base);
        gridBuyGap = contentView.findViewById(AppResources.ViewResIds.tv_grid_buy_gap);
        gridSellGap = contentView.findViewById(AppResources.ViewResIds.tv_grid_sell_gap);
        gridBuyAmount = contentView.findViewById(AppResources.ViewResIds.tv_grid_buy_amount);
        gridSellAmount = contentView.findViewById(AppResources.ViewResIds.tv_grid_sell_amount);
        gridPriceRange = contentView.findViewById(AppResources.ViewResIds.tv_grid_valid_price_range);

        agreeCheckBox = contentView.findViewById(AppResources.ViewResIds.cb_agree);
    }

    /**
     * True when orderType is non-null and either its cond_order_type equals 21 or its condition
     * key is "GRID"; a null orderType gives false.
     */
    private boolean isGridOrder(TradeOrderParams tradeParam) {
        TradeType orderType = tradeParam.orderType;
        return orderType != null && ((orderType.getCond_order_type() != null && tradeParam.orderType.getCond_order_type().equals(21)) || StringUtils.equals("GRID", tradeParam.orderType.getCondition_key()));
    }

    /**
     * Stores the inverse of the checkbox as the reminder flag (checked → remind false), then
     * forwards the click view to the caller.
     */
    private void onConfirmClicked(View.OnClickListener listener, View view) {
        AppSession.getInstance().setTradeConfirmRemind(!agreeCheckBox.isChecked());
        listener.onClick(view);
    }

    /**
     * On API 24 and above the height is set to the screen height minus the bottom of the anchor's
     * visible rect, e.g. 2000 − 1400 = 600 px, so the popup fills the space below the anchor.
     * Below 24 the wrap-content height stays.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            Rect r = new Rect();
            anchor.getGlobalVisibleRect(r);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - r.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
