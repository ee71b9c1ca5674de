/*
 * Shows a confirmation popup that summarises a pending trade order before it is sent. The
 * constructor inflates and skins the layout, configures the window and dims the host activity,
 * binds the views, and then fills each field from the market, order and order type in
 * TradeOrderParams. The activity stays dimmed until dismiss restores it, so every path that closes
 * the popup must go through dismiss. Tapping confirm saves the reminder preference from the
 * checkbox and then passes the click to the caller's listener. The popup does not dismiss itself
 * at that point.
 */
package com.ixsaren.jcstock.module.stock.view;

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

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.MarketBean;
import com.ixsaren.jcstock.busi.POJO.TradeType;
import com.ixsaren.jcstock.busi.POJO.exchange.StockOrderNew;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.NumberFormatUtils;
import com.ixsaren.jcstock.common.StockViewUtils;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.common.TradeFormatUtils;
import com.ixsaren.jcstock.hktrade.dialog.TradeOrderParams;
import com.zhy.changeskin.SkinManager;

import java.text.DecimalFormat;

/**
 * 快速交易确认弹窗
 */
public class FastTradeConfirmPopup extends PopupWindow {

    private TextView nameText;
    private TextView codeText;
    private TextView orderTypeText;
    private TextView directionText;
    private TextView priceText;
    private TextView countText;
    private TextView orderAmountText;
    private TextView confirmButton;
    private LinearLayout premarketLayout;
    private TextView premarketText;
    private CheckBox agreeCheckBox;

    private Activity activity;
    private View contentView;

    /**
     * Pattern "0" prints no fraction digits and uses DecimalFormat's default half-even rounding,
     * so 200.0 shows as "200" and 2.5 shows as "2".
     */
    DecimalFormat quantityFormat = new DecimalFormat("0");

    public FastTradeConfirmPopup(Activity activity, TradeOrderParams tradeOrderParams, View.OnClickListener clickListener) {
        super();
        this.activity = activity;
        this.contentView = View.inflate(activity, AppResources.LayoutRes.layout_trade_fast_trade_confirm, null);
        SkinManager.getInstance().injectSkin(contentView);
        setContentView(contentView);
        // setupWindow reads the activity's window and bindViews reads contentView, so both fields
        // must already be assigned.
        setupWindow();
        bindViews();

        MarketBean market = tradeOrderParams.market;
        nameText.setText(market.getName());

        // Option codes are shown bare, while other securities get the exchange suffix appended to
        // the code.
        if(StockViewUtils.isOptionBean(market)){
            codeText.setText(market.getCode());
        }else{
            codeText.setText(market.getCode() + StockViewUtils.getExchangeSuffix(market.getExchange()));
        }
        // A direction of 1 counts as buy and any other value counts as sell. The label, its rise
        // or fall colour and the confirm button's text and background all follow this branch.
        if(tradeOrderParams.order.getDir() == 1){
            directionText.setText(AppResources.StringRes.str_buy);
            directionText.setTextColor(activity.getResources().getColor(AppResources.ColorRes.cor_public_rise));
            // A trade count of -1 replaces the buy label with the close-purchase text but keeps
            // the buy colour and button.
            if(tradeOrderParams.tradeCount == -1) {
                directionText.setText(AppResources.StringRes.str_close_purchase);
            }
            confirmButton.setText(activity.getString(AppResources.StringRes.str_confirm_buy));
            confirmButton.setBackgroundResource(TradeFormatUtils.getTradeBackgroundRes(true));
        }else{
            directionText.setText(AppResources.StringRes.str_sell);
            directionText.setTextColor(activity.getResources().getColor(AppResources.ColorRes.cor_public_fall));
            int tradeCount = tradeOrderParams.tradeCount;
            // Trade counts of -1 and 1 both replace the sell label with the margin-short text. Any
            // other count keeps the plain sell label.
            if(tradeCount == -1){
                directionText.setText(AppResources.StringRes.str_marginshort);
            } else if(tradeCount == 1){
                directionText.setText(AppResources.StringRes.str_marginshort);
            }

            confirmButton.setText(activity.getString(AppResources.StringRes.str_confirm_sell));
            confirmButton.setBackgroundResource(TradeFormatUtils.getTradeBackgroundRes(false));
        }

        // A zero price is shown as the market-price label. The amount is estimated only for the
        // OddLotMarketPrice type when a last price exists, for example 12.5 × 40 = 500. Otherwise
        // "- -" is shown.
        if(tradeOrderParams.order.getPrice() == 0){
            priceText.setText(activity.getString(AppResources.StringRes.str_market_price));
            if(StringUtils.matchesKey(tradeOrderParams.orderType.getKey(), "OddLotMarketPrice")
                    && market.getLastPx() != null){
                orderAmountText.setText(NumberFormatUtils.formatMoneyGrouped(market.getLastPx() * tradeOrderParams.order.getQty(), true));
            }else{
                orderAmountText.setText("- -");
            }
        }else{
            priceText.setText(tradeOrderParams.order.getPriceStr());
            // For options the amount is price × quantity × trading unit, with 100 used when the
            // unit is missing, for example 2.5 × 3 × 100 = 750. Other securities use price ×
            // quantity alone.
            if(StockViewUtils.isOptionBean(market)){
                Integer amount = market.getTradingUnit();
                if(amount == null) {
                    amount = 100;
                }
                orderAmountText.setText(NumberFormatUtils.formatMoneyGrouped(
                        tradeOrderParams.order.getPrice() * tradeOrderParams.order.getQty() *amount, true));
            }else{
                orderAmountText.setText(NumberFormatUtils.formatMoneyGrouped(tradeOrderParams.order.getPrice() * tradeOrderParams.order.getQty(), true));
            }
        }
        TradeType orderType = tradeOrderParams.orderType;
        // Quantity format is chosen in this order: crypto exchanges use formatDoubleWithScale,
        // options use the "0" pattern, odd-lot types use plain string concatenation, and
        // everything else uses the "0" pattern.
        if(AppSession.isCryptoCode(market.getExchange())){
            countText.setText(FormatUtils.formatDoubleWithScale(tradeOrderParams.order.getQty(), -1));
        }else if(StockViewUtils.isOptionBean(market)){
            countText.setText(quantityFormat.format(tradeOrderParams.order.getQty()));
        }else if(TradeFormatUtils.isOddLotType(orderType)){
            countText.setText(tradeOrderParams.order.getQty() + "");
        }else{
            countText.setText(quantityFormat.format(tradeOrderParams.order.getQty()));
        }

        StockOrderNew orderNew = tradeOrderParams.order;
        orderTypeText.setText(tradeOrderParams.orderType.getValue());
        // The premarket row appears only for US exchanges, and not for market-price types or
        // options. For those shown, an extra type of "4" picks the agree text and anything else
        // picks the disagree text.
        if(AppSession.isUsCode(market.getExchange())){
            if(orderType.getKey().contains("MarketPrice") || StockViewUtils.isOptionBean(market)){
                premarketLayout.setVisibility(View.GONE);
            }else if(StringUtils.matchesKey("4", orderNew.getExtraType())){
                premarketLayout.setVisibility(View.VISIBLE);
                premarketText.setText(activity.getString(AppResources.StringRes.str_premarket_agree));
            }else{
                premarketLayout.setVisibility(View.VISIBLE);
                premarketText.setText(activity.getString(AppResources.StringRes.str_premarket_disagree));
            }
        }else{
            premarketLayout.setVisibility(View.GONE);
        }
        confirmButton.setOnClickListener(view -> onConfirmClick(clickListener, view));
    }

    //弹出时将背景变暗
    private void setupWindow() {
        //设置进入退出动画效果
        this.setAnimationStyle(AppResources.StyleRes.custom_anim_pop);
        //设置宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        //设置焦点
        this.setFocusable(true);
        // PopupWindow needs a non-null background drawable to close on outside touches and on the
        // back key on older platform versions.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(AppResources.StyleRes.anim_menu_bottombar);
        // Halving the activity window's alpha and adding FLAG_DIM_BEHIND darkens the screen under
        // the popup. dismiss undoes both.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.5f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }

    /**
     * Looks up every field view in contentView and wires the check row and the back and close
     * icons. The constructor calls it once, after setContentView.
     */
    private void bindViews() {
        nameText = contentView.findViewById(AppResources.IdRes.tv_name);
        codeText = contentView.findViewById(AppResources.IdRes.tv_code);
        orderTypeText = contentView.findViewById(AppResources.IdRes.tv_order_type);
        directionText = contentView.findViewById(AppResources.IdRes.tv_trading_direction);
        priceText = contentView.findViewById(AppResources.IdRes.tv_price);
        countText = contentView.findViewById(AppResources.IdRes.tv_count);
        orderAmountText = contentView.findViewById(AppResources.IdRes.tv_order_amount);
        confirmButton = contentView.findViewById(AppResources.IdRes.tv_confirm);
        premarketLayout = contentView.findViewById(AppResources.IdRes.layout_premarket);
        premarketText = contentView.findViewById(AppResources.IdRes.tv_premarket);
        agreeCheckBox = contentView.findViewById(AppResources.IdRes.cb_agree);

        // Tapping anywhere on the check row toggles the checkbox, so the box itself does not need
        // to be hit.
        contentView.findViewById(AppResources.IdRes.layout_check).setOnClickListener(view -> onAgreeLayoutClick(view));
        contentView.findViewById(AppResources.IdRes.iv_back).setOnClickListener(view -> onBackClick(view));
        contentView.findViewById(AppResources.IdRes.iv_close).setOnClickListener(view -> onCloseClick(view));

    }

    private void onAgreeLayoutClick(View v) {
        agreeCheckBox.setChecked(!agreeCheckBox.isChecked());
    }

    /**
     * Back and close both go through the overridden dismiss, so the activity dimming is always
     * cleared.
     */
    private void onBackClick(View v) {
        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View.OnClickListener clickListener, View v) {
        // A checked box stores false for the confirm reminder and an unchecked box stores true,
        // before the caller's listener runs.
        AppSession.getInstance().setTradeConfirmRemind(!agreeCheckBox.isChecked());
        clickListener.onClick(v);
    }

    @Override
    public void dismiss() {
        // After the popup closes, full alpha is restored and FLAG_DIM_BEHIND is cleared, which
        // reverses setupWindow.
        super.dismiss();
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above, the height is set to the space between the anchor's visible bottom
        // and the screen bottom, for example 1920 − 400 = 1520 pixels. Older versions keep
        // WRAP_CONTENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }
}
