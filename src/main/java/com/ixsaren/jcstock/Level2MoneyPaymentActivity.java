/*
 * Runs an order-confirmation screen for buying a Level2 market product. The user picks a product,
 * a month, season or year period and a payment method, agrees to the protocol, then confirms.
 * initViews wires the views, restores the saved payment method and requests the status list. Its
 * reply (what 340) fills statusList, and updateProductInfo then requests orders when buytype is 2;
 * that reply (118) fills orderList in month, season, year order. Selecting a period copies its
 * fee, cycle and effective date into buyFee, buyCycle and the visible texts, which the confirm
 * click sends as a SaveBuyLv2 request, and the reply (120) goes to handleAfterBuy.
 */
package com.ixsaren.jcstock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daasuu.bl.BubbleLayout;
import com.ixsaren.jcstock.adapter.Level2ChooseAdapter;
import com.ixsaren.jcstock.busi.POJO.AfterLv2Buy;
import com.ixsaren.jcstock.busi.POJO.Level2Order;
import com.ixsaren.jcstock.busi.POJO.Level2Status;
import com.ixsaren.jcstock.busi.POJO.Level2StatusList;
import com.ixsaren.jcstock.busi.POJO.Lv2BuyType;
import com.ixsaren.jcstock.busi.POJO.Lv2OrderEdit;
import com.ixsaren.jcstock.busi.POJO.SaveBuyLv2;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.Level2Service;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.SharedPrefUtil;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.pay.AliPayActivityBase;
import com.ixsaren.jcstock.view.JCListView;
import com.ixsaren.jcstock.view.loading.BaseLoadingView;
import com.ixsaren.jcstock.view.loading.LoadingViewManager;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so one onClick method handles every registered view, dispatching on
 * view id.
 */
public class Level2MoneyPaymentActivity extends AliPayActivityBase implements View.OnClickListener {

    private Context context;
    private LinearLayout alipayLayout;
    private LinearLayout weixinPayLayout;
    /**
     * Payment method code: 2 is set by the ll_alipay row and 3 by the ll_weixinpay row. It is
     * static, so it is shared by every instance, and loadPayType overwrites it from preferences on
     * each initViews.
     */
    private static int payType;
    private TextView productNameView;
    /**
     * Taken from the "buytype" extra, -1 when absent; loadOrders only requests orders when it is
     * 2.
     */
    private Integer buyType;
    /**
     * -1 means no market type; requests send values above zero and send null for anything else.
     */
    private int marketType = -1;
    private TextView mainlandView;
    private TextView globalView;
    private TextView tipsView;
    private PopupWindow popupWindow;
    private String market;
    private List<Level2Status> statusList;

    /**
     * Indexed 0 month, 1 season, 2 year, matching periodLayouts and periodIcons. It is null until
     * handleOrderEdit fills it, and loadOrders resets it to null.
     */
    private List<Level2Order> orderList = null;

    /**
     * One request object reused for every order request; its fields are overwritten on each call.
     */
    private Lv2BuyType lv2BuyType = new Lv2BuyType();

    private Double buyFee;
    /**
     * Static, like payType, so a value set by an earlier instance is still present in a new one.
     */
    private static String buyCycle;
    private Button confirmButton;
    private ImageView protocolIcon;
    /**
     * 1 means agreed and 0 means not agreed; it starts at 1 and, being static, keeps its last
     * state across instances.
     */
    private static int protocolAgreed = 1;
    private TextView protocolText;
    private String agreementUrl;

    private FrameLayout contentView;

    private ImageView alipayIcon;
    private ImageView weixinIcon;

    private TextView effectiveDateView;

    /**
     * Period rows and their check marks, both filled in month, season, year order so index i lines
     * up across both lists and orderList.
     */
    private List<View> periodLayouts = new ArrayList<>();
    private List<View> periodIcons = new ArrayList<>();

    private TextView goldYearView;
    private TextView goldSeasonView;
    private TextView goldMonthView;

    /**
     * Runs after setContentView and ends by starting the status request, so every view the replies
     * touch has already been found.
     */
    private void initViews() {
        initTitleBar();

        effectiveDateView = findViewById(R.id.tv_service_period_end);

        alipayLayout = findViewById(R.id.ll_alipay);
        alipayLayout.setOnClickListener(this);
        weixinPayLayout = findViewById(R.id.ll_weixinpay);
        weixinPayLayout.setOnClickListener(this);
        alipayIcon = findViewById(R.id.iv_choose_alipay);
        weixinIcon = findViewById(R.id.iv_choose_weixin);
        periodLayouts.add(findViewById(R.id.rl_mounth));
        periodLayouts.add(findViewById(R.id.rl_season));
        periodLayouts.add(findViewById(R.id.rl_year));

        //初始化每个 period item 的选中标记
        periodIcons.add(findViewById(R.id.iv_mounth));
        periodIcons.add(findViewById(R.id.iv_season));
        periodIcons.add(findViewById(R.id.iv_year));

        goldYearView = findViewById(R.id.tv_gold_year);
        goldSeasonView = findViewById(R.id.tv_gold_season);
        goldMonthView = findViewById(R.id.tv_gold_mounth);

        for (View layout : periodLayouts) {
            layout.setOnClickListener(this);
        }

        confirmButton = findViewById(R.id.btn_confirm_payment);
        confirmButton.setOnClickListener(this);

        protocolIcon = findViewById(R.id.iv_agree_protocol);
        protocolIcon.setOnClickListener(this);

        // Must precede the switch below, which draws the icons from the restored payType.
        loadPayType();

        //初始化支付方式选中项
        switch (payType) {
            // Any value other than 2 or 3 leaves both icons as the layout defines them.
            case 2:
                alipayIcon.setImageResource(R.drawable.payment_selected);
                weixinIcon.setImageResource(R.drawable.payment_unchecked);
                break;
            case 3:
                alipayIcon.setImageResource(R.drawable.payment_unchecked);
                weixinIcon.setImageResource(R.drawable.payment_selected);
                break;
            default:
                break;
        }

        protocolText = findViewById(R.id.tv_agree_protocol);
        protocolText.setOnClickListener(this);

        productNameView = findViewById(R.id.tv_product_name);
        mainlandView = findViewById(R.id.tv_mainland);
        globalView = findViewById(R.id.tv_global);
        tipsView = findViewById(R.id.tv_tips);

        Intent intent = getIntent();
        // buytype and marketType fall back to -1 when the extras are missing; market may be null.
        buyType = intent.getIntExtra("buytype", -1);
        market = intent.getStringExtra("market");
        marketType = intent.getIntExtra("marketType", -1);

        findViewById(R.id.fl_choose).setOnClickListener(this);
        findViewById(R.id.ll_choose).setOnClickListener(this);

        // Needs protocolText, which was found above.
        setProtocolText();

        contentView = findViewById(R.id.content_view);
        // Retry from the loading view's error state repeats the status request.
        LoadingViewManager.getInstance().addSkinnedLoadingView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)).setRetryListener(new BaseLoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                fetchStatusList();
            }
        });
        fetchStatusList();
    }

    private void dismissPopup() {
        // Clearing the field lets showProductPopup build a fresh popup; a popup that is not
        // showing is left alone.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private void loadOrders() {
        // Cleared first so selectPeriod ignores the previous product's prices until the new reply
        // arrives; when buyType is not 2 it simply stays null.
        orderList = null;

        if (2 == buyType) {
            lv2BuyType.setBuyType(buyType);
            lv2BuyType.setMarket(market);
            if (marketType > 0) {
                lv2BuyType.setMarketType(marketType);
            } else {
                lv2BuyType.setMarketType(null);
            }
            Level2Service.getInstance(this).requestLv2SellOrders(this, lv2BuyType);
        }
    }

    private void fetchStatusList() {
        // Shows the loading state; onSuccessMessage hides it on 340 and onKickOff swaps it for the
        // error view on 340.
        LoadingViewManager.getInstance().setLoadingType(contentView, BaseLoadingView.LoadingType.Loading);
        Level2Service.getInstance(this).requestMyLevel2(this);
    }

    /**
     * 初始化标题栏按钮
     */
    private void initTitleBar() {
        TextView title = findViewById(R.id.activity_title);
        if (title != null) {
            title.setText(R.string.str_level2_order_confirm);
        }

        ImageButton rightButton = findViewById(R.id.quick_button);
        if (rightButton != null) {
            rightButton.setVisibility(View.GONE);
        }

        ImageButton backButton = findViewById(R.id.ib_back);
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 处理订单列表返回
     */
    private void handleOrderEdit(Lv2OrderEdit resp) {
        // Needs more than two entries; a null or shorter reply leaves orderList null. Each entry
        // is matched by its cycle code Y, Q or M, a later entry with the same code replaces an
        // earlier one, and other codes are ignored.
        if (resp != null && resp.getOrderList() != null && resp.getOrderList().size() > 2) {
            orderList = new ArrayList<>();

            Level2Order level2Y = null;
            Level2Order level2Q = null;
            Level2Order level2M = null;

            for (Level2Order level2 : resp.getOrderList()) {
                if (TextUtils.equals(level2.getBuyCycle(), "Y")) {

                    level2Y = level2;

                } else if (TextUtils.equals(level2.getBuyCycle(), "Q")) {

                    level2Q = level2;

                } else if (TextUtils.equals(level2.getBuyCycle(), "M")) {

                    level2M = level2;
                }
            }

            // Fixed month, season, year order so indices 0, 1, 2 match the period rows; a cycle
            // missing from the reply leaves its slot null.
            orderList.add(level2M);
            orderList.add(level2Q);
            orderList.add(level2Y);


            // A reply without a URL keeps the previous agreementUrl.
            if (resp.getAgreementUrl() != null) {
                agreementUrl = resp.getAgreementUrl();
            }


            if (orderList != null && orderList.size() > 0) {

                // The fee is shown as its double text followed by the str_yuan string, e.g. a fee
                // of 30 becomes "30.0" plus that string.
                goldYearView.setText("" + orderList.get(2).getBuyFee().doubleValue() + getResources().getText(R.string.str_yuan));
                goldSeasonView.setText("" + orderList.get(1).getBuyFee().doubleValue() + getResources().getText(R.string.str_yuan));
                goldMonthView.setText("" + orderList.get(0).getBuyFee().doubleValue() + getResources().getText(R.string.str_yuan));

                // Defaults to the month entry; selectPeriod(0) below repeats these assignments and
                // also moves the highlight to the month row.
                buyFee = orderList.get(0).getBuyFee();
                buyCycle = orderList.get(0).getBuyCycle();

                effectiveDateView.setText(orderList.get(0).getEffectiveDate());
                confirmButton.setText(getString(R.string.str_confirm_pay) + orderList.get(0).getBuyFee());

                selectPeriod(0);
            }
        }
    }

    /**
     * 处理 Level2 状态列表返回
     */
    private void handleStatusList(Level2StatusList resp) {
        //设置默认市场类型
        for (Level2Status status : resp.getContent()) {
            // A null market type becomes -1 because updateProductInfo compares it with the int
            // marketType, and unboxing a null there would throw.
            if (status.getLv2MarketType() == null) {
                status.setLv2MarketType(-1);
            }
        }
        statusList = resp.getContent();

        // Re-matches the current market against the new list and re-requests its orders.
        updateProductInfo();
    }

    private void handleAfterBuy(AfterLv2Buy resp) {
        // A null reply starts no payment and leaves resultIntent unchanged.
        if (resp == null) {
            return;
        }
        // Builds the inherited resultIntent carrying the reply under "alreadybuy", aimed at
        // Level2AdvancedQuotesActivity.
        resultIntent = new Intent(context, Level2AdvancedQuotesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("alreadybuy", resp);
        resultIntent.putExtras(bundle);

        //支付宝
        if (payType == 2) {
            // Only payType 2 persists the choice and passes the reply's sign parameter to
            // payOrder; any other type does nothing further here.
            savePayType();
            payOrder(resp.getSignParam());
        }
    }

    /**
     * 加载用户的支付方式
     */
    private void loadPayType() {
        // Defaults to 2 when nothing is stored; the cast expects the stored value to be an
        // Integer.
        payType = (Integer) SharedPrefUtil.getValue(this, "paytypefile", "paytype", 2);
    }

    /**
     * 保存用户选中的支付方式(支付宝或微信)
     */
    private void savePayType() {
        // Its only caller is handleAfterBuy with payType 2, so only that choice is written here.
        SharedPrefUtil.putValue(this, "paytypefile", "paytype", payType);
    }

    /**
     * 选中某个操作时间段的操作
     */
    private void selectPeriod(int position) {
        // Gives the chosen row the blue background and its check mark, and gives every other row
        // the gray background from ResourceUtils with its mark hidden.
        for (int i = 0; i < periodLayouts.size(); i++) {
            if (i == position) {
                periodLayouts.get(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.rb_convert_blue));
                periodIcons.get(i).setVisibility(View.VISIBLE);
            } else if (i != position) {
                periodLayouts.get(i).setBackgroundDrawable(getResources().getDrawable(ResourceUtils.getGrayResource(R.drawable.rb_convert_gray)));
                periodIcons.get(i).setVisibility(View.GONE);
            }
        }


        // Before orders arrive only the highlight changes, so buyFee stays null and the confirm
        // click sends nothing.
        if (orderList != null && position < orderList.size()) {
            buyFee = orderList.get(position).getBuyFee();
            buyCycle = orderList.get(position).getBuyCycle();
            effectiveDateView.setText(orderList.get(position).getEffectiveDate());
            confirmButton.setText(getString(R.string.str_confirm_pay) + orderList.get(position).getBuyFee());
        }
    }

    /**
     * 更新商品信息
     */
    private void updateProductInfo() {
        // Requests the order list for the current market on every call, including after a product
        // is picked in the popup.
        loadOrders();

        Level2Status status = null;
        if (statusList != null && statusList.size() > 0) {
            for (Level2Status level2Status : statusList) {
                // A status must match both the market string and the market type; the first match
                // wins, and no match leaves status null.
                if (TextUtils.equals(market, level2Status.getLv2Type()) && marketType == level2Status.getLv2MarketType()) {
                    status = level2Status;
                    break;
                }
            }
        }
        // Area 1 shows the mainland label; any other area, a null area or no matching status shows
        // the global label.
        if (status != null && status.getArea() != null && status.getArea() == 1) {
            mainlandView.setVisibility(View.VISIBLE);
            globalView.setVisibility(View.GONE);

        } else {
            globalView.setVisibility(View.VISIBLE);
            mainlandView.setVisibility(View.GONE);
        }
        // "- -" stands in for both texts when no status matches.
        tipsView.setText(status != null ? status.getInfo() : "- -");
        productNameView.setText(status != null ? status.getMarketString() : "- -");
    }

    private void setProtocolText() {
        String content = getString(R.string.str_agree_net_protocol);
        String tagContent = getString(R.string.str_agree_net_protocol_tag);
        SpannableString spanString = new SpannableString(content);
        // Colours the first occurrence of the tag text, e.g. a tag of length 4 found at index 7 is
        // coloured from 7 up to 11.
        int index = content.indexOf(tagContent);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.theme_color));
        spanString.setSpan(span, index, index + tagContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolText.setText(spanString);
    }

    private void showProductPopup() {
        // Closes any open popup first so only one is ever shown.
        dismissPopup();

        LayoutInflater inflater = LayoutInflater.from(this);
        View popView = inflater.inflate(R.layout.popwindow_level2_choose_product, null);
        BubbleLayout layout = popView.findViewById(R.id.bubblelayout);
        layout.setBubbleColor(getResources().getColor(ResourceUtils.getColorResource(R.color.cor_pop_bg_white)));
        SkinManager.getInstance().injectSkin(popView);

        JCListView listView = popView.findViewById(R.id.list_view);
        final Level2ChooseAdapter adapter = new Level2ChooseAdapter(this);
        adapter.setStatusList(statusList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Level2Status status = adapter.getItem(position);
                // A null market type maps to -1, the same rule handleStatusList applies.
                marketType = status.getLv2MarketType() != null ? status.getLv2MarketType() : -1;

                market = status.getLv2Type();
                // Refreshes the labels and re-requests orders for the newly picked product before
                // closing the popup.
                updateProductInfo();
                popupWindow.dismiss();
            }
        });
        // Focusable, so it takes touches until it is dismissed.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // Dims the activity window to 0.7 while the popup is open; the dismiss listener below
        // restores 1 and clears the dim flag, including when an outside touch closes it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popupWindow.showAsDropDown(findViewById(R.id.fl_choose));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp1 = getWindow().getAttributes();
                lp1.alpha = 1f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp1);
            }
        });
    }

    @Override
    public void onSuccessMessage(TMessage msg) {
        // Only replies with arg1 of 0 are handled; any other arg1 is ignored.
        if (msg.arg1 == 0) {
            switch (msg.what) {
                case 118:
                    handleOrderEdit((Lv2OrderEdit) msg.obj);
                    break;
                case 120:
                    handleAfterBuy((AfterLv2Buy) msg.obj);
                    break;
                case 340:
                    LoadingViewManager.getInstance().hideLoadingView(contentView);
                    handleStatusList((Level2StatusList) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onKickOff(TMessage msg) {
        // Only the 340 reply turns into the error view; its retry calls fetchStatusList again.
        if (msg.what == 340) {
            LoadingViewManager.getInstance().setLoadingType(contentView, BaseLoadingView.LoadingType.ErrorView);
        }
    }

    @Override
    public void onClick(View v) {
        // Two if chains run in turn: the first handles payment, confirm and protocol views, and
        // the second below handles the period rows and the product chooser.
        int id = v.getId();
        if (id == R.id.ll_alipay) {
            // Icons change only when the method actually switches; payType is persisted only after
            // a successful buy reply.
            if (2 != payType) {
                alipayIcon.setImageResource(R.drawable.payment_selected);
                weixinIcon.setImageResource(R.drawable.payment_unchecked);
                payType = 2;
            }

        } else if (id == R.id.ll_weixinpay) {
            if (3 != payType) {
                alipayIcon.setImageResource(R.drawable.payment_unchecked);
                weixinIcon.setImageResource(R.drawable.payment_selected);
                payType = 3;
            }
        } else if (id == R.id.btn_confirm_payment) {

                StatUtils.reportBatch("订单确认", null, "确认支付");

                // The effective date is read back from the view, so it is the text selectPeriod or
                // handleOrderEdit last set.
                String effDate = effectiveDateView.getText().toString();

                // A null buyFee or buyCycle, as before any period has a price, sends no request.
                if (effDate != null && buyFee != null && buyCycle != null) {
                    SaveBuyLv2 sb = new SaveBuyLv2();

                    sb.setBuyFee(buyFee.doubleValue());
                    sb.setEffectiveDate(effDate);
                    sb.setBuyCycle(buyCycle);
                    sb.setFeeType(payType);

                    sb.setMarket(market);

                    // Same market type rule as loadOrders: only values above zero are sent.
                    if (marketType > 0) {
                        sb.setMarketType(marketType);
                    } else {
                        sb.setMarketType(null);
                    }

                    // Its reply arrives as 120 and goes to handleAfterBuy.
                    Level2Service.getInstance(this).requestSaveBuyLv2(this, sb);

                }


        } else if (id == R.id.iv_agree_protocol) {
            //选中协议按钮
            if (1 == protocolAgreed) {
                // Unchecking makes the confirm button unclickable and grey; checking again
                // re-enables it only when an effective date is showing, so with no date it stays
                // disabled.
                protocolIcon.setImageResource(R.drawable.srotocol_unchecked);
                confirmButton.setClickable(false);
                confirmButton.setBackgroundResource(R.drawable.btn_confirm_style_grey);
                protocolAgreed = 0;
            } else if (0 == protocolAgreed) {
                protocolIcon.setImageResource(R.drawable.srotocol_selected);
                if (effectiveDateView.getText() != null && !"".equals(effectiveDateView.getText().toString())) {
                    confirmButton.setClickable(true);
                    confirmButton.setBackgroundResource(R.drawable.btn_confirm_style);
                }
                protocolAgreed = 1;
            }
        } else if (id == R.id.tv_agree_protocol) {
            Bundle bundel = new Bundle();
            // Opens BrowserActivity with agreementUrl plus the session's skin parameters appended,
            // and asks it to use the page title.
            bundel.putString("url", agreementUrl + AppSession.getSkinParams(true));
            bundel.putString("USE_WEB_TITLE", "USE_WEB_TITLE");
            Intent intent = new Intent();
            intent.putExtras(bundel);
            intent.setClass(this, BrowserActivity.class);
            startActivity(intent);
        }

        // Period rows map to orderList indices: year is 2, season is 1 and month is 0.
        if (v.getId() == R.id.rl_year) {
            selectPeriod(2);
        } else if (v.getId() == R.id.rl_season) {
            selectPeriod(1);
        } else if (v.getId() == R.id.rl_mounth) {
            selectPeriod(0);
        } else if (id == R.id.fl_choose) {
            showProductPopup();
        } else if (id == R.id.ll_choose) {
            showProductPopup();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up its views.
        setContentView(R.layout.activity_money_payment);
        context = this;
        // Fills the inherited activity field before any payment call can use it.
        activity = this;

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes an open popup so it does not stay attached to the destroyed activity's window.
        dismissPopup();
    }
}
