/*
 * Shows the same entry details as the chart marker, but in a PopupWindow. The caller fills it with
 * bindEntry and places it with showAtPoint relative to an anchor view and the line chart. The
 * layout is inflated and skinned once in the constructor, and initViews looks up its child views.
 * Each later bind only rewrites their text and color. A null entry or a payload that is not a
 * CycleNav changes nothing, so the previous values stay on screen.
 */
package com.ixsaren.jcstock.trade.pages.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.base.develop.utils.other.ResourceUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.trade.CycleNav;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.DensityUtils;
import com.ixsaren.jcstock.common.NumberFormatUtils;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.StockViewUtils;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.common.TradeFormatUtils;
import com.zhy.changeskin.SkinManager;

public class TradeInfoPopup extends PopupWindow {
    private TextView timeView;
    private TextView netAssetView;
    private TextView profitView;
    private TextView profitKeyView;
    private ImageView qaIconView;
    private ConstraintLayout layoutView;
    private Context context;
    private View contentView;
    private Boolean hideQaIcon;

    public TradeInfoPopup(Context context, boolean hideQaIcon) {
        super();
        this.context = context;
        this.hideQaIcon = hideQaIcon;
        contentView = View.inflate(this.context, AppResources.Layout2.layout_trade_markerview, null);
        // The skin is injected before the tree becomes the content, so the popup's views start
        // with the current skin's colors.
        SkinManager.getInstance().injectSkin(contentView);
        setContentView(contentView);
        this.initViews();
    }

    private String formatValue(String value, String currency) {
        if (StringUtils.isEmpty(value)) {
            return "- -";
        }
        if (StringUtils.isNumber(value)) {
            value = NumberFormatUtils.formatMoneyGrouped(Double.valueOf(value), true);
            value = TradeFormatUtils.getCurrencySymbol(currency) + value;
        }
        return value;
    }

    private String formatText(String value) {
        if (StringUtils.isEmpty(value)) {
            return "- -";
        }
        return value;
    }

    private void initViews() {
        // The popup is sized to its content and is not focusable, so key events stay with the
        // activity. Touches outside it are not handled by the popup. A fully transparent
        // ColorDrawable is set as the background, so only the inflated layout shows.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        setFocusable(false);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        layoutView = contentView.findViewById(AppResources.ViewResIds.layout_view);
        timeView = contentView.findViewById(AppResources.ViewResIds.tv_time);
        netAssetView = contentView.findViewById(AppResources.ViewResIds.tv_net_asset_value);
        profitKeyView = contentView.findViewById(AppResources.ViewResIds.tv_result_key);
        profitView = contentView.findViewById(AppResources.ViewResIds.tv_result_value);
        qaIconView = contentView.findViewById(AppResources.ViewResIds.iv_qa1);
        // Hiding the icon leaves the layout with no click listener. Otherwise a tap opens the help
        // page with the skin parameters appended to its URL.
        if (hideQaIcon) {
            qaIconView.setVisibility(View.GONE);
        } else {
            layoutView.setOnClickListener(v -> {
                onInfoClick(v);
            });
        }
    }

    private void onInfoClick(View view) {
        StringBuilder url = new StringBuilder();
        url.append(ServerUrls2.getQa719Url());
        url.append(AppSession.getSkinParams(true));
        PageNavigator.openBrowserUrl(context, url.toString());
    }

    public void bindEntry(Entry e) {
        if (e == null) {
            return;
        }
        if (e.getData() != null) {
            if (e.getData() instanceof CycleNav) {
                CycleNav cycleNav = (CycleNav) e.getData();
                timeView.setText(formatText(cycleNav.getDateweeks()));
                netAssetView.setText(formatValue(cycleNav.getBalance(), cycleNav.getCurrency()));
                profitView.setText(formatValue(cycleNav.getProfit(), cycleNav.getCurrency()));
                // Empty or non-numeric profit uses the color from getChangeColorOrSuspension for
                // 0. A numeric profit uses the rise or fall color for its value.
                if (StringUtils.isEmpty(cycleNav.getProfit()) || !StringUtils.isNumber(cycleNav.getProfit())) {
                    profitView.setTextColor(ResourceUtils.getColor2(StockViewUtils.getChangeColorOrSuspension(new Double(0L))));
                } else {
                    profitView.setTextColor(ResourceUtils.getColor2(StockViewUtils.getRiseFallColor(new Double(cycleNav.getProfit()))));
                }
                // The first label needs both a today chart and hideQaIcon true. Every other case,
                // including a null flag, gets str_daily_profit_.
                if (cycleNav.isTodayTimeChart() != null && cycleNav.isTodayTimeChart() && hideQaIcon) {
                    profitKeyView.setText(ResourceUtils.getString2(AppResources.StringRes.str_daily_profit));
                } else {
                    profitKeyView.setText(ResourceUtils.getString2(AppResources.StringRes.str_daily_profit_));
                }
            }
        }
    }

    /**
     * Offsets passed to showAsDropDown are measured from the anchor's bottom-left corner.
     * Subtracting the chart height lands on the highlight only when the anchor's bottom lines up
     * with the chart's bottom. Horizontal example: a chart 1080px wide, xPx 900, and 140dp as
     * 420px. Since 1080 - 900 = 180 is less than 420, the x offset becomes 900 - 420 = 480.
     */
    public void showAtPoint(View anchor, Highlight highlightBar, LineChart lineChart) {
        // When fewer than 140dp remain between highlightBar.getXPx() and the chart width, the popup is
        // shifted 140dp left. Vertically, example: chart height 600px, k() 200, and 60dp as 180px
        // give a y offset of -580 from the anchor's bottom.
        if ((lineChart.getWidth() - highlightBar.getXPx()) < DensityUtils.dpToPx(context, 140)) {
            // 距右边缘不足140dp时向左偏移140dp，纵向显示在选中点上方60dp处
            super.showAsDropDown(anchor, (int) (highlightBar.getXPx() - DensityUtils.dpToPx(context, 140)),
                    (int) (-lineChart.getHeight() + highlightBar.getYPx() - DensityUtils.dpToPx(context, 60)));
        } else {
            // 横向对齐选中点，纵向显示在选中点上方60dp处
            super.showAsDropDown(anchor, (int) (highlightBar.getXPx()),
                    (int) (-lineChart.getHeight() + highlightBar.getYPx() - DensityUtils.dpToPx(context, 60)));
        }
    }
}
