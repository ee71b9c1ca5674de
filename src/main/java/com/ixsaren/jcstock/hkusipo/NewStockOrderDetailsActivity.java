/*
 * Shows one new-share subscription order, passed in as a serialized order under the "info" extra,
 * and lets the user cancel or share it. onCreate runs bindViews, which reads the order, derives
 * the US-market, placing and margin flags, and inflates one of two content layouts. It then runs
 * updateAmountViews and updateStatusView, which rely on those flags and views. A cancel from the
 * bottom-right button goes through a confirmation dialog and a trade-password check before
 * cancelOrder sends the request; onSuccessMessage then closes the screen and onKickOff shows the
 * error. Missing values display as "- -".
 */
package com.ixsaren.jcstock.hkusipo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;

import app.skin.LunaResourceMapper;

import com.android.base.develop.utils.other.ResourceUtils;
import com.ixsaren.jcstock.BrowserActivity;
import com.ixsaren.jcstock.JCBaseShareActivity;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.ServiceChatActivity;
import com.ixsaren.jcstock.busi.POJO.IPO.HKIPORequestParam;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockHitInfo;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockHitList;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.TradeFormatUtils;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.Md5Util;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.module.ipo.dialog.NewStockHitDialog;
import com.ixsaren.jcstock.share.SocialShareBean;
import com.ixsaren.jcstock.ui.verification.TradePwdDialogHelper;
import com.ixsaren.jcstock.view.DialogHelper2;
import com.ixsaren.jcstock.view.NewStockOrderStatusLayout;

import java.util.ArrayList;
import java.util.List;

public class NewStockOrderDetailsActivity extends JCBaseShareActivity implements View.OnClickListener {
    /**
     * An info code equal to this value, on an order with status 4 or 7, switches the status text
     * to the IPO-failed wording and makes the share icon show a popup with the order's info
     * message instead of sharing.
     */
    private static final String ipoFailedCode = "304003";
    private ImageButton backButton;
    private NewStockHitDialog cancelDialog;
    private Group bottomLeftGroup;
    private Group bottomRightGroup;
    private LinearLayout contentLayout;
    private TextView fee3TipView;
    /**
     * True when the order type equals "1"; it picks the margin purchase label and keeps the
     * financing rows visible.
     */
    private boolean isMargin = false;
    /**
     * True only when the order's placing flag is 1; placing orders use the US content layout and
     * US-style amount rows even on the Hong Kong market.
     */
    private boolean isPlacing;
    /**
     * Derived from the order exchange via AppSession.isUsCode; together with isPlacing it selects
     * the layout variant, and it picks the fee currency (USD for US, HKD otherwise).
     */
    private boolean isUsMarket;
    private LinearLayout marginPercentLayout;
    private TextView marginPercentView;
    private ImageView shareImageView;
    private TextView statusView;
    /**
     * Read from the "info" extra and left null when the extra is absent; the share actions may
     * write a hit quantity into it.
     */
    NewStockHitInfo orderInfo;
    private NewStockOrderStatusLayout statusLayout;
    private TextView titleView10;
    /**
     * priceKeyView and timeKeyView are the labels that updateAmountViews relabels by order status.
     */
    private TextView orderTypeView, priceKeyView, priceView, amountView, timeKeyView, timeView;
    private FrameLayout totalAmountLayout;
    private TextView totalAmountView;
    /**
     * Bound from whichever content layout bindViews inflates; marginInterestView and
     * cashAmountKeyView are bound only for the Hong Kong layout.
     */
    private TextView cashOccupancyView, cashAmountKeyView, cashAmountView, fee2View, marginInterestView, financingOccupancyView;
    /**
     * Bound only when the US layout is inflated, so they stay unset on the Hong Kong path and are
     * used only inside the US branch of updateAmountViews.
     */
    private TextView marginAmountView, fee2TipView, marginFee2View, marginFee2TipView;
    private TextView marginAmountTipView;
    private TextView phoneView;
    /**
     * marginInterestTipView is bound only in the Hong Kong layout and used only in that branch;
     * the other two exist in both layouts.
     */
    private TextView cashAmountTipView, fee3View, marginInterestTipView;
    /**
     * Margin-only rows: the US layout binds only marginLayout3 and the Hong Kong layout binds all
     * three. Each bound row is hidden when the order is not margin.
     */
    private LinearLayout marginLayout1, marginLayout2, marginLayout3;
    private TextView protocolView;
    private TextView refundView;
    private LinearLayout refundLayout;
    /**
     * Broker account from AppSession, captured in bindViews; cancelOrder uses it for the request
     * login and account type.
     */
    private BrokerAccount brokerAccount;

    /**
     * Static entry into the private cancelOrder. VerificationResultAdapter uses it after a passed
     * password check, and the status layout's cancel action uses it too.
     */
    static void invokeCancelOrder(NewStockOrderDetailsActivity activity) {
        activity.cancelOrder();
    }

    /**
     * Fills the price, quantity, time, amount and fee rows, then picks a bracketed tip (frozen,
     * unfrozen, deducted or refunded) for each money row from the order status. The US/placing
     * branch and the Hong Kong branch use different views and tip tables, so bindViews must have
     * bound the matching layout first.
     */
    private void updateAmountViews() {
        if (isMargin) {
            orderTypeView.setText(getString(R.string.str_purchase_margin));
            marginPercentLayout.setVisibility(View.VISIBLE);
            marginPercentView.setText(getFinancingRateText());
        } else {
            orderTypeView.setText(getString(R.string.str_purchase_cash));
        }

        // The match price is the default. For filled orders (status 5 or 6), US and placing orders
        // replace it with the hit price under the succeed-price label. Hong Kong non-placing
        // orders keep the match price under the issue-price label.
        priceView.setText(formatHkdAmount(Double.valueOf(orderInfo.getMatchprice())));

        if ((isUsMarket || isPlacing) && orderInfo.getOrderStatus() != null && (orderInfo.getOrderStatus() == 5 || orderInfo.getOrderStatus() == 6)) {
            priceKeyView.setText(getString(R.string.str_succeed_price));
            priceView.setText(formatHkdAmount(orderInfo.getHitPrice()));
        } else if (!isUsMarket && !isPlacing && orderInfo.getOrderStatus() != null && (orderInfo.getOrderStatus() == 5 || orderInfo.getOrderStatus() == 6)) {
            priceKeyView.setText(getString(R.string.str_issue_price));
        }

        String unit = getString(R.string.str_stock_amount_unit);
        // A quantity of 200 shows as 200 followed by the share unit string; a null quantity shows
        // "- -".
        amountView.setText(orderInfo.getQty() == null ? "- -" : orderInfo.getQty() + unit);
        // Recalled orders (status 9) show the cancel date under the recall-time label. Otherwise
        // the row shows the first schedule entry's date, or "- -" when the schedule is missing or
        // empty or that date is null.
        if (orderInfo.getOrderStatus() != null && orderInfo.getOrderStatus() == 9) {
            timeKeyView.setText(getString(R.string.str_recall_time));
            timeView.setText(orderInfo.getCancelDate() != null ? orderInfo.getCancelDate() : "- -");
        } else if (orderInfo.getSchedule() != null && orderInfo.getSchedule().size() > 0) {
            timeView.setText(orderInfo.getSchedule().get(0).getDate() != null ? orderInfo.getSchedule().get(0).getDate() : "- -");
        } else {
            timeView.setText("- -");
        }

        totalAmountView.setText(formatAmount(orderInfo.getTotalAmount()));

        if (isUsMarket || isPlacing) {
            cashOccupancyView.setText(formatAmount(orderInfo.getCashPart()));
            cashAmountView.setText(formatAmount(orderInfo.getCashSubscriptionAmount()));
            // Null fees count as zero; these locals also decide which tips are hidden after the
            // switch.
            double billHandlingFee = orderInfo.getBillHandlingFee() != null ? orderInfo.getBillHandlingFee().floatValue() : 0.0f;
            double handlingFee = orderInfo.getHandlingFee() != null ? orderInfo.getHandlingFee().doubleValue() : 0.0d;
            // Fees are formatted with formatPriceFree, in USD for US orders and in HKD for Hong
            // Kong placing orders.
            fee2View.setText(FormatUtils.formatPriceFree(this, Double.valueOf(billHandlingFee), isUsMarket ? "USD" : "HKD"));
            fee3View.setText(FormatUtils.formatPriceFree(this, Double.valueOf(handlingFee), isUsMarket ? "USD" : "HKD"));

            // Margin tips start as "be unfrozen"; only status 5 or 6 overwrites them with the
            // deducted wording below.
            if (isMargin) {
                financingOccupancyView.setText(formatAmount(orderInfo.getMarginPart()));
                marginAmountView.setText(formatAmount(orderInfo.getFinancialSubscriptionAmount()));
                marginFee2View.setText(FormatUtils.formatPriceFree(this, orderInfo.getFinancialHandlingFee(), isUsMarket ? "USD" : "HKD"));
                marginAmountTipView.setText(getString(R.string.str_brackets_be_unfrozen));
                marginFee2TipView.setText(getString(R.string.str_brackets_be_unfrozen));
            }

            // The status picks the tip words. For example, status 2 or 3 keeps cash and the
            // handling fee frozen but marks the bill handling fee deducted, while status 4, 7 or 8
            // unfreezes cash and the handling fee. Values not listed leave the tips as the layout
            // set them.
            switch (orderInfo.getOrderStatus()) {
                case 1:
                    cashAmountTipView.setText(getString(R.string.str_brackets_frozen));
                    fee2TipView.setText(getString(R.string.str_brackets_frozen));
                    fee3TipView.setText(getString(R.string.str_brackets_frozen));
                    break;
                case 2:
                case 3:
                    cashAmountTipView.setText(getString(R.string.str_brackets_frozen));
                    fee2TipView.setText(getString(R.string.str_brackets_deducted_money));
                    fee3TipView.setText(getString(R.string.str_brackets_frozen));
                    break;
                case 4:
                case 7:
                case 8:
                    cashAmountTipView.setText(getString(R.string.str_brackets_unfrozen));
                    fee2TipView.setText(getString(R.string.str_brackets_deducted_money));
                    fee3TipView.setText(getString(R.string.str_brackets_unfrozen));
                    break;
                case 5:
                case 6:
                    cashAmountTipView.setText(getString(R.string.str_brackets_deducted_money));
                    fee2TipView.setText(getString(R.string.str_brackets_deducted_money));
                    fee3TipView.setText(getString(R.string.str_brackets_deducted_money));
                    marginAmountTipView.setText(getString(R.string.str_brackets_deducted_money));
                    marginFee2TipView.setText(getString(R.string.str_brackets_deducted_money));
                    break;
                case 9:
                case 11:
                    cashAmountTipView.setText(getString(R.string.str_brackets_unfrozen));
                    fee2TipView.setText(getString(R.string.str_brackets_unfrozen));
                    fee3TipView.setText(getString(R.string.str_brackets_unfrozen));
                    break;
                case 10:
                    cashAmountTipView.setText(getString(R.string.str_brackets_frozen));
                    fee2TipView.setText(getString(R.string.str_brackets_frozen));
                    fee3TipView.setText(getString(R.string.str_brackets_frozen));
                    break;
            }

            // A zero fee hides its tip whatever the switch wrote, so a fee of 0.0 shows no
            // bracket. The margin fee tip is likewise hidden when that fee is null or zero.
            if (billHandlingFee == 0.0d) fee2TipView.setVisibility(View.GONE);
            if (handlingFee == 0.0d) fee3TipView.setVisibility(View.GONE);
            if (isMargin && (orderInfo.getFinancialHandlingFee() == null || orderInfo.getFinancialHandlingFee() == 0.0d)) {
                marginFee2TipView.setVisibility(View.GONE);
            }
        } else {
            // Hong Kong non-placing orders: fees use formatAmountWithUnit with HKD, and cash
            // occupancy, interest and financing occupancy are filled only for margin orders.
            cashAmountView.setText(formatAmount(orderInfo.getCashSubscriptionAmount()));
            fee2View.setText(FormatUtils.formatAmountWithUnit(this, Double.valueOf(orderInfo.getBillHandlingFee() != null ? orderInfo.getBillHandlingFee().floatValue() : 0.0f), "HKD"));
            fee3View.setText(FormatUtils.formatAmountWithUnit(this, Double.valueOf(orderInfo.getHandlingFee() != null ? orderInfo.getHandlingFee().doubleValue() : 0.0d), "HKD"));

            if (isMargin) {
                cashOccupancyView.setText(formatAmount(orderInfo.getCashPart()));
                marginInterestView.setText(formatFloatAmount(orderInfo.getIpoInterest()));
                financingOccupancyView.setText(formatAmount(orderInfo.getMarginPart()));
            }

            // Here status 4, 7 or 8 marks cash as refunded while fees and interest are deducted.
            // Status 9 or 11 unfreezes everything, and 1, 2, 3 and 10 keep everything frozen.
            switch (orderInfo.getOrderStatus()) {
                case 1:
                case 10:
                    cashAmountTipView.setText(getString(R.string.str_brackets_frozen));
                    fee2TipView.setText(getString(R.string.str_brackets_frozen));
                    fee3TipView.setText(getString(R.string.str_brackets_frozen));
                    marginInterestTipView.setText(getString(R.string.str_brackets_frozen));
                    break;
                case 2:
                case 3:
                    cashAmountTipView.setText(getString(R.string.str_brackets_frozen));
                    fee2TipView.setText(getString(R.string.str_brackets_frozen));
                    fee3TipView.setText(getString(R.string.str_brackets_frozen));
                    marginInterestTipView.setText(getString(R.string.str_brackets_frozen));
                    break;
                case 4:
                case 7:
                case 8:
                    cashAmountTipView.setText(getString(R.string.str_brackets_refunded));
                    fee2TipView.setText(getString(R.string.str_brackets_deducted_money));
                    fee3TipView.setText(getString(R.string.str_brackets_deducted_money));
                    marginInterestTipView.setText(getString(R.string.str_brackets_deducted_money));
                    break;
                case 5:
                case 6:
                    cashAmountTipView.setText(getString(R.string.str_brackets_deducted_money));
                    fee2TipView.setText(getString(R.string.str_brackets_deducted_money));
                    fee3TipView.setText(getString(R.string.str_brackets_deducted_money));
                    marginInterestTipView.setText(getString(R.string.str_brackets_deducted_money));
                    break;
                case 9:
                case 11:
                    cashAmountTipView.setText(getString(R.string.str_brackets_unfrozen));
                    fee2TipView.setText(getString(R.string.str_brackets_unfrozen));
                    fee3TipView.setText(getString(R.string.str_brackets_unfrozen));
                    marginInterestTipView.setText(getString(R.string.str_brackets_unfrozen));
                    break;
            }
        }

        // The refund row appears only for Hong Kong non-placing orders with status 4 to 8; status
        // 6 passes (3 < 6 < 9), while status 9 does not.
        if (!isUsMarket && !isPlacing && orderInfo.getOrderStatus() != null && orderInfo.getOrderStatus() < 9 && orderInfo.getOrderStatus() > 3) {
            refundLayout.setVisibility(View.VISIBLE);
            refundView.setText(formatAmount(orderInfo.getRefundAmt()));
        }

        // the cash amount key view only exists in the HK layout
        if (cashAmountKeyView != null && orderInfo.getOrderStatus() != null && (orderInfo.getOrderStatus() == 5 || orderInfo.getOrderStatus() == 6)) {
            // Filled orders (status 5 or 6) relabel the cash row with the succeed-money key.
            cashAmountKeyView.setText(R.string.str_succeed_money);
        }
    }

    /**
     * Reads the order and its flags first, because they decide which content layout is inflated
     * into contentLayout and which views exist afterwards. Without the "info" extra the flags stay
     * false and the Hong Kong layout is used.
     */
    private void bindViews() {
        brokerAccount = AppSession.getInstance().getBrokerAccount();
        if (getIntent().getExtras().containsKey("info")) {
            orderInfo = (NewStockHitInfo) getIntent().getExtras().getSerializable("info");
            isUsMarket = AppSession.isUsCode(orderInfo.getExchange());
            // A null placing flag counts as not placing, so the Integer is never unboxed when
            // null.
            isPlacing = (orderInfo.getIsPlacing() != null) && (orderInfo.getIsPlacing() == 1);
            isMargin = StringUtils.isEquals("1", orderInfo.getType());
        }

        backButton = findViewById(R.id.ib_back);
        backButton.setOnClickListener(this);
        titleView10 = findViewById(R.id.tv_title);
        titleView10.setText(getString(R.string.str_new_stock_order_details));

        statusLayout = findViewById(R.id.layout_step);
        orderTypeView = findViewById(R.id.tv_order_type);
        priceView = findViewById(R.id.tv_price);
        priceKeyView = findViewById(R.id.tv_price_key);
        marginPercentLayout = findViewById(R.id.ll_margin_percent);
        marginPercentView = findViewById(R.id.tv_margin_percent);
        amountView = findViewById(R.id.tv_amount);
        timeView = findViewById(R.id.tv_time);
        timeKeyView = findViewById(R.id.tv_time_key);
        contentLayout = findViewById(R.id.ll_content2);
        bottomLeftGroup = findViewById(R.id.group_view_bottom_left);
        bottomRightGroup = findViewById(R.id.group_view_bottom_right);
        statusView = findViewById(R.id.tv_status);
        shareImageView = findViewById(R.id.img_share);

        // US and placing orders share the US layout, so the Hong Kong-only fields such as
        // marginInterestView stay unset on this path.
        if (isUsMarket || isPlacing) {
            LayoutInflater.from(this).inflate(R.layout.layout_new_stock_order_content2_us, contentLayout, true);
            totalAmountLayout = findViewById(R.id.fl_total_amount);
            totalAmountView = findViewById(R.id.tv_total_amount);
            cashOccupancyView = findViewById(R.id.tv_cash_occupancy);
            cashAmountView = findViewById(R.id.tv_cash_amount);
            fee2View = findViewById(R.id.tv_fee2);
            fee3View = findViewById(R.id.tv_fee3);
            financingOccupancyView = findViewById(R.id.tv_financing_occupancy);
            marginLayout3 = findViewById(R.id.ll_margin_3);
            marginAmountView = findViewById(R.id.tv_margin_amount);
            marginFee2View = findViewById(R.id.tv_margin_fee2);
            cashAmountTipView = findViewById(R.id.tv_cash_amount_tip);
            fee2TipView = findViewById(R.id.tv_fee2_tip);
            fee3TipView = findViewById(R.id.tv_fee3_tip);
            marginAmountTipView = findViewById(R.id.tv_margin_amount_tip);
            marginFee2TipView = findViewById(R.id.tv_margin_fee2_tip);
            refundLayout = findViewById(R.id.ll_refund);
            refundView = findViewById(R.id.tv_refund);

            // On this layout, only marginLayout3 depends on the margin flag.
            if (!isMargin) marginLayout3.setVisibility(View.GONE);

            // Hong Kong placing orders relabel the fee3 and margin fee keys with the
            // transaction-levy wording and reveal the total amount row, which opens a browser page
            // through onClick.
            if (!isUsMarket && isPlacing) {
                TextView fee3Key = findViewById(R.id.tv_fee3_key);
                TextView marginFee2Key = findViewById(R.id.tv_margin_fee2_key);
                fee3Key.setText(getString(R.string.str_transaction_levy_etc));
                marginFee2Key.setText(getString(R.string.str_transaction_levy_etc));
                totalAmountLayout.setVisibility(View.VISIBLE);
            }
        } else {
            LayoutInflater.from(this).inflate(R.layout.layout_new_stock_order_content2, contentLayout, true);
            totalAmountLayout = findViewById(R.id.fl_total_amount);
            totalAmountView = findViewById(R.id.tv_total_amount);
            cashOccupancyView = findViewById(R.id.tv_cash_occupancy);
            cashAmountKeyView = findViewById(R.id.tv_cash_amount_key);
            cashAmountView = findViewById(R.id.tv_cash_amount);
            fee2View = findViewById(R.id.tv_fee2);
            fee3View = findViewById(R.id.tv_fee3);
            marginInterestView = findViewById(R.id.tv_margin_interest);
            financingOccupancyView = findViewById(R.id.tv_financing_occupancy);
            marginLayout1 = findViewById(R.id.ll_margin_1);
            marginLayout2 = findViewById(R.id.ll_margin_2);
            marginLayout3 = findViewById(R.id.ll_margin_3);
            cashAmountTipView = findViewById(R.id.tv_cash_amount_tip);
            fee2TipView = findViewById(R.id.tv_fee2_tip);
            fee3TipView = findViewById(R.id.tv_fee3_tip);
            marginInterestTipView = findViewById(R.id.tv_margin_interest_tip);
            refundLayout = findViewById(R.id.ll_refund);
            refundView = findViewById(R.id.tv_refund);

            // Cash orders hide all three margin rows.
            if (!isMargin) {
                marginLayout1.setVisibility(View.GONE);
                marginLayout2.setVisibility(View.GONE);
                marginLayout3.setVisibility(View.GONE);
            }
        }
        protocolView = findViewById(R.id.tv_protocol);
        phoneView = findViewById(R.id.tv_phonenumber);
        protocolView.setOnClickListener(this);
        phoneView.setOnClickListener(this);

        // The listener is set after either inflate, so the total amount row responds in both
        // layouts.
        totalAmountLayout.setOnClickListener(this);

        // The status layout gets the order plus callbacks. Its cancel action calls cancelOrder
        // directly, without the confirmation dialog or password check that the bottom-right button
        // uses.
        statusLayout.setInfo(orderInfo, new NewStockOrderStatusLayout.StatusActionListener() {
            @Override
            public void onCancelOrderClick() {
                invokeCancelOrder(NewStockOrderDetailsActivity.this);
            }

            @Override
            public void onShareOrderClick() {
                StatUtils.reportBatch("港美股实盘-认购记录", null, "分享");
                // The share payload is type 3 with a one-record NewStockHitList wrapping this
                // order.
                SocialShareBean bean = new SocialShareBean();
                bean.setType(3);
                NewStockHitList shareBean = new NewStockHitList();
                List<NewStockHitInfo> orderList = new ArrayList<>();
                // A missing hit quantity is copied from the schedule entry at index 2 into
                // orderInfo itself, so later reads on this screen see it.
                if (orderInfo.getHitQty() == null) {
                    orderInfo.setHitQty(orderInfo.getSchedule().get(2).getHitQty());
                }
                orderList.add(orderInfo);
                shareBean.setRecordList(orderList);
                bean.setBean(shareBean);
                PageNavigator.openSocialShare(NewStockOrderDetailsActivity.this, bean);
            }
        });

        // Bottom-left opens the purchase page, bottom-right starts the cancel flow, and the share
        // image either shares or shows the failure message.
        findViewById(R.id.view_bottom_left).setOnClickListener(this::onBottomLeftClick);
        findViewById(R.id.view_bottom_right).setOnClickListener(this::showCancelDialog);
        shareImageView.setOnClickListener(this::onShareClick);
    }

    /**
     * Its group is made visible only for status-1 Hong Kong non-placing orders in
     * updateStatusView.
     */
    private void onBottomLeftClick(View v) {
        PageNavigator.openNewStockPurchase(this, orderInfo, null, true);
    }

    /**
     * Callback given to NewStockHitDialog. It starts the trade-password check, whose success makes
     * VerificationResultAdapter call cancelOrder, and dismisses the dialog right after starting
     * the check.
     */
    private void onVerificationPassed(View v) {
        TradePwdDialogHelper.getInstance().verify(this, new VerificationResultAdapter(this));
        cancelDialog.dismiss();
    }

    /**
     * A new dialog is built on each tap and kept in cancelDialog so that onVerificationPassed can
     * dismiss it.
     */
    private void showCancelDialog(View v) {
        cancelDialog = new NewStockHitDialog(this, orderInfo, this::onVerificationPassed);
        cancelDialog.show();
    }

    /**
     * For status 7 or 4 orders with the failure info code, updateStatusView set the icon to a
     * prompt image, and a tap shows the info message beside it. Every other case shares the order
     * the same way the status layout's share action does.
     */
    private void onShareClick(View v) {
        if ((orderInfo.getOrderStatus() == 7 || orderInfo.getOrderStatus() == 4) &&
                orderInfo.getInfoCode() != null && orderInfo.getInfoCode().equals(ipoFailedCode)) {
            DialogHelper2.showBankTipsPopup(orderInfo.getInfoMessage(), shareImageView);
        } else {
            StatUtils.reportBatch("港美股实盘-认购记录", null, "分享");
            SocialShareBean bean = new SocialShareBean();
            bean.setType(3);
            NewStockHitList shareBean = new NewStockHitList();
            List<NewStockHitInfo> orderList = new ArrayList<>();
            if (orderInfo.getHitQty() == null) {
                orderInfo.setHitQty(orderInfo.getSchedule().get(2).getHitQty());
            }
            orderList.add(orderInfo);
            shareBean.setRecordList(orderList);
            bean.setBean(shareBean);
            PageNavigator.openSocialShare(NewStockOrderDetailsActivity.this, bean);
        }
    }

    /**
     * Builds the cancel request from the order's code, exchange, quantity and apply fee, plus the
     * session broker account and its type. When the order has a jkamt value, the request also gets
     * order type 2 and the order sequence. onRequestStart precedes the send, and releaseLoading in
     * the result callbacks ends it.
     */
    private void cancelOrder() {
        NewStockHitInfo orderInfo = this.orderInfo;
        HKIPORequestParam requestParam = new HKIPORequestParam();
        requestParam.setLogin(brokerAccount);
        requestParam.setCode(orderInfo.getCode());
        requestParam.setExchange(orderInfo.getExchange());
        requestParam.setType(brokerAccount.getType());
        requestParam.setQty(orderInfo.getQty());
        requestParam.setFee(orderInfo.getApplyFee());
        if (orderInfo.getJkamt() != null) {
            requestParam.setOrderType(2);
            requestParam.setOrderSeq(orderInfo.getOrderSeq());
        }

        onRequestStart();

        // The response arrives through onSuccessMessage or onKickOff, which match on this path.
        if (AppSession.isUsCode(this.orderInfo.getExchange())) {
            RequestService.getInstance(this).sendRequest(requestParam, null, this, "/exchange/HKIPORequest");
        } else {
            RequestService.getInstance(this).sendRequest(requestParam, null, this, "/exchange/HKIPORequest");
        }

    }

    /**
     * Resets the text colour and hides both bottom groups first, so each status branch only turns
     * on what it needs. A status outside 1 to 11 leaves the text unchanged in the default colour.
     */
    private void updateStatusView() {
        statusView.setTextColor(ResourceUtils.getColor2(LunaResourceMapper.Companion.mapColor(R.color.c0)));
        bottomLeftGroup.setVisibility(View.GONE);
        bottomRightGroup.setVisibility(View.GONE);

        if (orderInfo.getOrderStatus() == 1 || orderInfo.getOrderStatus() == 2 || orderInfo.getOrderStatus() == 3) {
            statusView.setText(getString(R.string.str_to_be_announced));
            // Only status 1 offers cancelling through the bottom-right group, and Hong Kong
            // non-placing orders also get the bottom-left purchase entry.
            if (orderInfo.getOrderStatus() == 1) {
                bottomRightGroup.setVisibility(View.VISIBLE);
                if (AppSession.isHkCode(orderInfo.getExchange()) && (orderInfo.getIsPlacing() == null || orderInfo.getIsPlacing() != 1)) {
                    bottomLeftGroup.setVisibility(View.VISIBLE);
                }
            }
        } else if (orderInfo.getOrderStatus() == 4 || orderInfo.getOrderStatus() == 7) {
            statusView.setText(getString(R.string.str_purchase_failed));
            // The failure info code replaces the text with the IPO-failed wording. A non-empty
            // info message also shows the prompt icon, which onShareClick turns into a popup.
            if (orderInfo.getInfoCode() != null && orderInfo.getInfoCode().equals(ipoFailedCode)) {
                statusView.setText(getString(R.string.str_ipo_failed));
                if (!StringUtils.isEmpty(orderInfo.getInfoMessage())) {
                    shareImageView.setVisibility(View.VISIBLE);
                    shareImageView.setImageResource(R.drawable.jc_icon_prompt_gray);
                }
            }
        } else if (orderInfo.getOrderStatus() == 5 || orderInfo.getOrderStatus() == 6) {
            // Filled orders show the hit quantity in the status format string, in red through the
            // skin mapper, and reveal the share icon.
            String tipText = String.format(getString(R.string.str_newstock_hit_qty_status),
                    String.valueOf(orderInfo.getHitQty()));
            statusView.setText(tipText);
            statusView.setTextColor(ResourceUtils.getColor2(LunaResourceMapper.Companion.mapColor(R.color.cor_EE2F21)));
            shareImageView.setVisibility(View.VISIBLE);
            shareImageView.setImageResource(R.drawable.jc_icon_share_orange);
        } else if (orderInfo.getOrderStatus() == 8) {
            statusView.setText(getString(R.string.str_issuance_failure));
            statusView.setTextColor(getResources().getColor(R.color.cor_EE2F21));
        } else if (orderInfo.getOrderStatus() == 9) {
            statusView.setText(getString(R.string.str_recall_order));
            statusView.setTextColor(getResources().getColor(LunaResourceMapper.Companion.mapColor(R.color.c2)));
        } else if (orderInfo.getOrderStatus() == 10) {
            // Status 10 also keeps cancelling available through the bottom-right group.
            statusView.setText(getString(R.string.str_check_pending));
            bottomRightGroup.setVisibility(View.VISIBLE);
        } else if (orderInfo.getOrderStatus() == 11) {
            statusView.setText(getString(R.string.str_check_fail));
        }
    }

    @SuppressLint("WrongConstant")
    private void showToast(String message, int duration) {
        // Null or empty messages show nothing. A duration of 0 maps to Toast.LENGTH_SHORT and any
        // other value to Toast.LENGTH_LONG, so passing Toast.LENGTH_LONG (1) gives a long toast.
        if (TextUtils.isEmpty(message)) return;
        Toast.makeText(this, message, duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccessMessage(TMessage message) {
        String url = message.url;

        // Only the cancel request is handled. On success the screen closes with RESULT_OK.
        if (url.equals("/exchange/HKIPORequest")) {
            // Ends the loading state started by onRequestStart in cancelOrder.
            releaseLoading();
            Toast.makeText(this, getString(R.string.str_cancel_order_success), Toast.LENGTH_LONG).show();
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onKickOff(TMessage message) {
        // Loading ends for any kicked-off request, but only the cancel path shows its error
        // message, as a long toast.
        releaseLoading();

        final String url = message.url;

        if (url.equals("/exchange/HKIPORequest")) {
            showToast(message.getErrorMessage(), Toast.LENGTH_LONG);
        }
    }

    /**
     * A rate of 0.05 becomes 5.0, is passed to formatDouble with 2, and gets a percent sign
     * appended; a null rate shows "- -".
     */
    String getFinancingRateText() {
        if (orderInfo.getFinancialRate() == null) {
            return "- -";
        }
        double rate = orderInfo.getFinancialRate() * 100.0d;
        return FormatUtils.formatDouble(rate, 2) + "%";
    }

    /**
     * Null gives "- -"; otherwise the value is formatted with a null second argument and followed
     * by the exchange's currency unit.
     */
    String formatAmount(Double value) {
        if (value == null) {
            return "- -";
        }
        return FormatUtils.formatPrice(value, null) + getCurrencySuffix();
    }

    /**
     * Works like formatAmount but takes a Float, such as the margin interest, and formats it with
     * formatFloatTwo.
     */
    String formatFloatAmount(Float value) {
        if (value == null) {
            return "- -";
        }
        return FormatUtils.formatFloatTwo(value) + getCurrencySuffix();
    }

    /**
     * Passes "HK" to formatPrice instead of null, but the suffix still comes from the order's
     * exchange.
     */
    String formatHkdAmount(Double value) {
        if (value == null) {
            return "- -";
        }
        return FormatUtils.formatPrice(value, "HK") + getCurrencySuffix();
    }

    /**
     * Returns the currency unit for the order's exchange from TradeFormatUtils, or an empty string
     * when there is no order.
     */
    String getCurrencySuffix() {
        NewStockHitInfo orderInfo = this.orderInfo;
        if (orderInfo != null) {
            return TradeFormatUtils.getCurrencyUnit(this, orderInfo.getExchange());
        }
        return "";
    }

    /**
     * Handles the back button and the total-amount and protocol rows, which each open
     * BrowserActivity with a server URL plus skin parameters and ask it to use the web title. The
     * phone row opens ServiceChatActivity.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_back) {
            finish();
        } else if (id == R.id.fl_total_amount) {
            Intent it = new Intent(this, BrowserActivity.class);
            Bundle bun = new Bundle();
            bun.putString("url", ServerUrls2.getQa494Url() + AppSession.getSkinParams(true));
            bun.putString("USE_WEB_TITLE", "USE_WEB_TITLE");
            it.putExtras(bun);
            startActivity(it);
        } else if (id == R.id.tv_protocol) {
            Intent intent = new Intent(this, BrowserActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", ServerUrls2.getQa239Url() + AppSession.getSkinParams(true));
            bundle.putString("USE_WEB_TITLE", "USE_WEB_TITLE");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (id == R.id.tv_phonenumber) {
            try {
                Intent intent = new Intent(this, ServiceChatActivity.class);
                intent.putExtra("top_title", getString(R.string.app_name));
                // The chat page gets the app name as its title and a partner id made from the
                // upper-cased MD5 of the user id. Any exception while building or starting it is
                // printed and the tap does nothing.
                intent.putExtra("url", "https://sobot.com/chat/h5/v2/index.html?sysnum=YOUR_SOBOT_SYSNUM&source=2&partnerId=" + Md5Util.getStringMd5("" + AppSession.getInstance().getUserId2()).toUpperCase());
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_stock_order_details);

        // bindViews must run before the two update methods, since they read the flags it sets and
        // the views it binds.
        bindViews();
        updateAmountViews();
        updateStatusView();
    }

    @Override
    protected boolean isTimerEnabled() {
        return true;
    }
}
