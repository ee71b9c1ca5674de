/*
 * Renders a chart marker that, for a highlighted entry whose data is a CycleNav, shows its date,
 * balance and profit, with the profit tinted by its sign. The chart calls refreshContent to fill
 * the texts and then getOffsetForDrawingAtPoint to place the view. getOffset sets the marker
 * directly above the point, and the placement step pulls it back inside the chart. With hideQaIcon
 * false, tapping the layout opens a help page in the browser.
 */
package com.ixsaren.jcstock.trade.pages.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.base.develop.utils.other.ResourceUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.trade.CycleNav;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.NumberFormatUtils;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.StockViewUtils;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.common.TradeFormatUtils;

public class TradeChartMarkerView extends MarkerView {
    private TextView timeView;
    private TextView netAssetView;
    private TextView profitView;
    private TextView profitKeyView;
    private ImageView qaIconView;
    private ConstraintLayout layoutView;
    /**
     * This object is reused by every placement call, so each draw gets back the same point object.
     */
    private MPPointF offsetCache;
    private Boolean hideQaIcon;

    public TradeChartMarkerView(Context context, boolean hideQaIcon) {
        super(context, AppResources.Layout2.layout_trade_markerview);
        this.offsetCache = new MPPointF();
        this.hideQaIcon = hideQaIcon;
        this.initViews();
    }

    /**
     * Empty input gives "- -". Numeric text is parsed, grouped by formatMoneyGrouped and prefixed
     * with the symbol for the currency code. Any other text is returned unchanged.
     */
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
        layoutView = findViewById(AppResources.ViewResIds.layout_view);
        timeView = findViewById(AppResources.ViewResIds.tv_time);
        netAssetView = findViewById(AppResources.ViewResIds.tv_net_asset_value);
        profitKeyView = findViewById(AppResources.ViewResIds.tv_result_key);
        profitView = findViewById(AppResources.ViewResIds.tv_result_value);
        qaIconView = findViewById(AppResources.ViewResIds.iv_qa1);
        // Hiding the icon also leaves the layout without a click listener, so the marker does
        // nothing when tapped.
        if (hideQaIcon) {
            qaIconView.setVisibility(GONE);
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
        PageNavigator.openBrowserUrl(getContext(), url.toString());
    }

    // 重设MarkerView位置，使其不超出图表边界
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {

        // Starts from the base offset, which is (0, -height), then clamps each axis separately.
        MPPointF offset = getOffset();
        offsetCache.x = offset.x;
        offsetCache.y = offset.y;

        View chart = getChartView();
        float width = getWidth();
        float height = getHeight();

        // Example: a chart 500px wide, a marker 120px wide and posX 450. Since 450 + 120 > 500, x
        // becomes 500 - 450 - 120 = -70, and the marker spans 380 to 500. The right edge is
        // checked only when a chart view is attached.
        if (posX + offsetCache.x < 0) {
            offsetCache.x = -posX;
        } else if (chart != null && posX + width + offsetCache.x > chart.getWidth()) {
            offsetCache.x = chart.getWidth() - posX - width;
        }

        // Example: posY 30 and height 80. Since 30 - 80 < 0, y becomes -30, and the marker's top
        // rests on the chart's top edge, covering the point.
        if (posY + offsetCache.y < 0) {
            offsetCache.y = -posY;
        } else if (chart != null && posY + height + offsetCache.y > chart.getHeight()) {
            offsetCache.y = chart.getHeight() - posY - height;
        }

        return offsetCache;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // For a payload that is not a CycleNav, the else branch blanks the three values but keeps
        // the label and the profit color from the previous entry.
        if (e.getData() != null && e.getData() instanceof CycleNav) {
            CycleNav cycleNav = (CycleNav) e.getData();
            timeView.setText(formatText(cycleNav.getDateweeks()));
            netAssetView.setText(formatValue(cycleNav.getBalance(), cycleNav.getCurrency()));
            profitView.setText(formatValue(cycleNav.getProfit(), cycleNav.getCurrency()));
            // Empty or non-numeric profit takes its color from getChangeColorOrSuspension for 0. A
            // numeric profit takes the rise or fall color for its value.
            if (StringUtils.isEmpty(cycleNav.getProfit()) || !StringUtils.isNumber(cycleNav.getProfit())) {
                profitView.setTextColor(getResources().getColor(StockViewUtils.getChangeColorOrSuspension(new Double(0L))));
            } else {
                profitView.setTextColor(getResources().getColor(StockViewUtils.getRiseFallColor(new Double(cycleNav.getProfit()))));
            }
            // isTodayTimeChart returns a Boolean, so the null check must come first to avoid
            // unboxing null.
            if (cycleNav.isTodayTimeChart() != null && cycleNav.isTodayTimeChart()) {
                profitKeyView.setText(ResourceUtils.getString2(AppResources.StringRes.str_daily_profit));
            } else {
                profitKeyView.setText(ResourceUtils.getString2(AppResources.StringRes.str_daily_profit_));
            }
        } else {
            timeView.setText(formatText(null));
            netAssetView.setText(formatText(null));
            profitView.setText(formatText(null));
        }
        // The base call measures and lays out the view, so it must run after the texts change for
        // the new sizes to count.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(0, -getHeight());
    }
}
