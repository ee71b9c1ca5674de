/*
 * Binds the landscape stock view layout to typed fields so callers can reach its child views
 * without their own lookups. The inflate overloads load the layout resource
 * activity_stockview_landscape and hand its root to bind. bind looks up 61 child views by id, one
 * after another, and stops at the first lookup that returns null. If every lookup succeeds, the
 * private constructor stores the root and each view in final fields that are set once. If any
 * lookup fails, no binding is built and bind throws with the resource name of the id that failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.view.MultiSelectTabLayout;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.stockchart.KlineChartView;
import com.ixsaren.jcstock.stockchart.TimeChartViewPush;
import com.ixsaren.jcstock.view.StockMarketTipView;

/**
 * Holds the root LinearLayout and one final field for each child view that bind found under it.
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class StockViewLandscapeBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, so callers reach the root only as the ViewBinding
     * interface requires. Every other field refers to a view found below this one.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * The six Barrier fields come from the ids barrier_1k to barrier_3v. bind looks these up
     * before any other view, so a layout that lacks one fails on the first few checks.
     */
    @NonNull
    public final Barrier barrier1Key;

    @NonNull
    public final Barrier barrier1Value;

    @NonNull
    public final Barrier barrier2Key;

    @NonNull
    public final Barrier barrier2Value;

    @NonNull
    public final Barrier barrier3Key;

    @NonNull
    public final Barrier barrier3Value;

    /**
     * Bound to common_title_id. The view under that id must be a LinearLayout, or the typed
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout commonTitle;

    /**
     * Typed as the app's own KlineChartView, so whatever view the layout places under kline_chart
     * must be that class or a subclass of it.
     */
    @NonNull
    public final KlineChartView klineChart;

    /**
     * The two chart containers and the two charts are separate fields, so a caller can change a
     * container's visibility or layout without touching the chart view inside it.
     */
    @NonNull
    public final RelativeLayout klineChartContainer;

    @NonNull
    public final LinearLayout klineChgp;

    @NonNull
    public final LinearLayout klineChgv;

    @NonNull
    public final LinearLayout klineHigh;

    @NonNull
    public final LinearLayout klineLow;

    @NonNull
    public final LinearLayout klineOpen;

    @NonNull
    public final LinearLayout klinePreclose;

    @NonNull
    public final LinearLayout klineVal;

    @NonNull
    public final LinearLayout klineValValue;

    /**
     * The three ConstraintLayout groups come from layout_kline_data, layout_name_code and
     * layout_timer_data, and they are looked up in that order.
     */
    @NonNull
    public final ConstraintLayout klineData;

    @NonNull
    public final ConstraintLayout nameCode;

    @NonNull
    public final ConstraintLayout timerData;

    @NonNull
    public final LinearLayout stockHandicap;

    @NonNull
    public final LinearLayout timeChartLayout;

    /**
     * This ListView and the RecyclerView in handicapList are bound separately. A layout that swaps
     * the class of either one breaks the typed assignment in bind.
     */
    @NonNull
    public final ListView handicapTimeList;

    /**
     * Typed as StockMarketTipView from the app's view package. The lookup for market_tip is the
     * 24th of the 61.
     */
    @NonNull
    public final StockMarketTipView marketTip;

    /**
     * The four ProgressBar fields are bound from the ids progress_bar_kline,
     * progress_bar_refresh_kline, progress_bar_refresh_ktime and progress_bar_timer, in that
     * order.
     */
    @NonNull
    public final ProgressBar klineProgress;

    @NonNull
    public final ProgressBar klineRefreshProgress;

    @NonNull
    public final ProgressBar ktimeRefreshProgress;

    @NonNull
    public final ProgressBar timerProgress;

    @NonNull
    public final RecyclerView handicapList;

    /**
     * Typed only as View, so any view class under stock_detail_divide passes the typed assignment
     * in bind.
     */
    @NonNull
    public final View stockDetailDivider;

    /**
     * A MultiSelectTabLayout from the com.base.view package. Its lookup for tab_layout is the
     * 31st, so the 30 lookups before it must all succeed before it is tried.
     */
    @NonNull
    public final MultiSelectTabLayout tabLayout;

    /**
     * Typed as TimeChartViewPush, and found under the time_chart id inside the hierarchy that bind
     * searched.
     */
    @NonNull
    public final TimeChartViewPush timeChart;

    @NonNull
    public final RelativeLayout timeChartContainer;

    /**
     * Declared as an ImageView even though its id is tv_close. The layout must place an ImageView,
     * or a subclass of one, under that id.
     */
    @NonNull
    public final ImageView closeButton;

    /**
     * From here to the end of the fields, each text field is a TextView except priceText. They are
     * looked up in the same order as they are declared.
     */
    @NonNull
    public final TextView content0Text;

    @NonNull
    public final TextView highKeyText;

    @NonNull
    public final TextView highValueText;

    @NonNull
    public final TextView klineCloseText;

    @NonNull
    public final TextView klineHighText;

    @NonNull
    public final TextView klineHighKeyText;

    @NonNull
    public final TextView klineLowText;

    @NonNull
    public final TextView klineLowKeyText;

    @NonNull
    public final TextView klineOpenText;

    @NonNull
    public final TextView klineRateText;

    @NonNull
    public final TextView klineRiseValueText;

    @NonNull
    public final TextView klineVolText;

    @NonNull
    public final TextView klineVolValueText;

    @NonNull
    public final TextView lowKeyText;

    @NonNull
    public final TextView lowValueText;

    @NonNull
    public final TextView openKeyText;

    @NonNull
    public final TextView openValueText;

    @NonNull
    public final TextView precloseKeyText;

    @NonNull
    public final TextView precloseValueText;

    /**
     * This is the only text field typed as AppCompatTextView. The view under tv_price must be an
     * AppCompatTextView, or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final TextView rateText;

    @NonNull
    public final TextView riseFallValueText;

    @NonNull
    public final TextView stockNameText;

    @NonNull
    public final TextView timerVolText;

    @NonNull
    public final TextView timerVolKeyText;

    @NonNull
    public final TextView timerVolValueText;

    /**
     * This is the last field and also the last lookup in bind, so a layout missing only
     * tv_timer_volvalue_key passes 60 checks before it fails.
     */
    @NonNull
    public final TextView timerVolValueKeyText;

    private StockViewLandscapeBinding(@NonNull LinearLayout root, @NonNull Barrier barrier1Key,
            @NonNull Barrier barrier1Value, @NonNull Barrier barrier2Key,
            @NonNull Barrier barrier2Value, @NonNull Barrier barrier3Key,
            @NonNull Barrier barrier3Value, @NonNull LinearLayout commonTitle,
            @NonNull KlineChartView klineChart, @NonNull RelativeLayout klineChartContainer,
            @NonNull LinearLayout klineChgp, @NonNull LinearLayout klineChgv,
            @NonNull LinearLayout klineHigh, @NonNull LinearLayout klineLow,
            @NonNull LinearLayout klineOpen, @NonNull LinearLayout klinePreclose,
            @NonNull LinearLayout klineVal, @NonNull LinearLayout klineValValue,
            @NonNull ConstraintLayout klineData, @NonNull ConstraintLayout nameCode,
            @NonNull ConstraintLayout timerData, @NonNull LinearLayout stockHandicap,
            @NonNull LinearLayout timeChartLayout, @NonNull ListView handicapTimeList,
            @NonNull StockMarketTipView marketTip, @NonNull ProgressBar klineProgress,
            @NonNull ProgressBar klineRefreshProgress, @NonNull ProgressBar ktimeRefreshProgress,
            @NonNull ProgressBar timerProgress, @NonNull RecyclerView handicapList,
            @NonNull View stockDetailDivider, @NonNull MultiSelectTabLayout tabLayout,
            @NonNull TimeChartViewPush timeChart, @NonNull RelativeLayout timeChartContainer,
            @NonNull ImageView closeButton, @NonNull TextView content0Text,
            @NonNull TextView highKeyText, @NonNull TextView highValueText,
            @NonNull TextView klineCloseText, @NonNull TextView klineHighText,
            @NonNull TextView klineHighKeyText, @NonNull TextView klineLowText,
            @NonNull TextView klineLowKeyText, @NonNull TextView klineOpenText,
            @NonNull TextView klineRateText, @NonNull TextView klineRiseValueText,
            @NonNull TextView klineVolText, @NonNull TextView klineVolValueText,
            @NonNull TextView lowKeyText, @NonNull TextView lowValueText,
            @NonNull TextView openKeyText, @NonNull TextView openValueText,
            @NonNull TextView precloseKeyText, @NonNull TextView precloseValueText,
            @NonNull AppCompatTextView priceText, @NonNull TextView rateText,
            @NonNull TextView riseFallValueText, @NonNull TextView stockNameText,
            @NonNull TextView timerVolText, @NonNull TextView timerVolKeyText,
            @NonNull TextView timerVolValueText, @NonNull TextView timerVolValueKeyText) {
        // Each argument is stored as it arrives, with no checks. A field added later needs a
        // parameter here, an assignment here and a lookup in bind, all three in step.
        this.root = root;
        this.barrier1Key = barrier1Key;
        this.barrier1Value = barrier1Value;
        this.barrier2Key = barrier2Key;
        this.barrier2Value = barrier2Value;
        this.barrier3Key = barrier3Key;
        this.barrier3Value = barrier3Value;
        this.commonTitle = commonTitle;
        this.klineChart = klineChart;
        this.klineChartContainer = klineChartContainer;
        this.klineChgp = klineChgp;
        this.klineChgv = klineChgv;
        this.klineHigh = klineHigh;
        this.klineLow = klineLow;
        this.klineOpen = klineOpen;
        this.klinePreclose = klinePreclose;
        this.klineVal = klineVal;
        this.klineValValue = klineValValue;
        this.klineData = klineData;
        this.nameCode = nameCode;
        this.timerData = timerData;
        this.stockHandicap = stockHandicap;
        this.timeChartLayout = timeChartLayout;
        this.handicapTimeList = handicapTimeList;
        this.marketTip = marketTip;
        this.klineProgress = klineProgress;
        this.klineRefreshProgress = klineRefreshProgress;
        this.ktimeRefreshProgress = ktimeRefreshProgress;
        this.timerProgress = timerProgress;
        this.handicapList = handicapList;
        this.stockDetailDivider = stockDetailDivider;
        this.tabLayout = tabLayout;
        this.timeChart = timeChart;
        this.timeChartContainer = timeChartContainer;
        this.closeButton = closeButton;
        this.content0Text = content0Text;
        this.highKeyText = highKeyText;
        this.highValueText = highValueText;
        this.klineCloseText = klineCloseText;
        this.klineHighText = klineHighText;
        this.klineHighKeyText = klineHighKeyText;
        this.klineLowText = klineLowText;
        this.klineLowKeyText = klineLowKeyText;
        this.klineOpenText = klineOpenText;
        this.klineRateText = klineRateText;
        this.klineRiseValueText = klineRiseValueText;
        this.klineVolText = klineVolText;
        this.klineVolValueText = klineVolValueText;
        this.lowKeyText = lowKeyText;
        this.lowValueText = lowValueText;
        this.openKeyText = openKeyText;
        this.openValueText = openValueText;
        this.precloseKeyText = precloseKeyText;
        this.precloseValueText = precloseValueText;
        this.priceText = priceText;
        this.rateText = rateText;
        this.riseFallValueText = riseFallValueText;
        this.stockNameText = stockNameText;
        this.timerVolText = timerVolText;
        this.timerVolKeyText = timerVolKeyText;
        this.timerVolValueText = timerVolValueText;
        this.timerVolValueKeyText = timerVolValueKeyText;
    }

    /**
     * Narrows the return type of the ViewBinding interface from View to LinearLayout. It returns
     * the same object that bind received as rootView.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // No new lookup happens here. The view was cast to LinearLayout once, when bind built the
        // binding.
        return root;
    }

    /**
     * Convenience overload for a view that is not placed in a parent yet. With a null parent, the
     * inflater creates no layout params from a parent for the root view.
     */
    @NonNull
    public static StockViewLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false keeps the null parent from being used. The layout root is returned on its
        // own and then bound.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it with
     * addView. When attachToParent is false, parent is only used for layout params during
     * inflation.
     */
    @NonNull
    public static StockViewLandscapeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot always false, so LayoutInflater returns the layout's own root
        // rather than the parent. That root is the view bind expects, and the parent still
        // supplies layout params.
        View root = inflater.inflate(AppResources.LayoutRes.activity_stockview_landscape, parent, false);
        // The view is attached by hand after inflation. This keeps the returned view the layout
        // root in both cases.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, and it throws NullPointerException if a required child is
        // missing from the inflated layout.
        return bind(root);
    }

    @NonNull
    public static StockViewLandscapeBinding bind(@NonNull View rootView) {
        // Every child view is required; the first one not found is reported by its resource name.
        int id;
        // The labeled block lets any failed lookup jump past the return to the code after the
        // block. The variable id still holds the id that failed when that jump happens.
        missingId: {
            // Each id is stored in id before its lookup. If id were assigned after the lookup, the
            // error message would name the wrong view.
            id = AppResources.IdRes.barrier_1k;
            // ViewBindings.findChildViewById returns null when no view with the id exists under
            // rootView. The result is cast to the declared type, so a view of another class throws
            // ClassCastException here rather than failing the null check.
            Barrier barrier1Key = ViewBindings.findChildViewById(rootView, id);
            if (barrier1Key == null) {
                break missingId;
            }

            id = AppResources.IdRes.barrier_1v;
            Barrier barrier1Value = ViewBindings.findChildViewById(rootView, id);
            if (barrier1Value == null) {
                break missingId;
            }

            id = AppResources.IdRes.barrier_2k;
            Barrier barrier2Key = ViewBindings.findChildViewById(rootView, id);
            if (barrier2Key == null) {
                break missingId;
            }

            id = AppResources.IdRes.barrier_2v;
            Barrier barrier2Value = ViewBindings.findChildViewById(rootView, id);
            if (barrier2Value == null) {
                break missingId;
            }

            id = AppResources.IdRes.barrier_3k;
            Barrier barrier3Key = ViewBindings.findChildViewById(rootView, id);
            if (barrier3Key == null) {
                break missingId;
            }

            id = AppResources.IdRes.barrier_3v;
            Barrier barrier3Value = ViewBindings.findChildViewById(rootView, id);
            if (barrier3Value == null) {
                break missingId;
            }

            id = AppResources.IdRes.common_title_id;
            LinearLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
            if (commonTitle == null) {
                break missingId;
            }

            // The first custom view in the sequence. The view under kline_chart must be a
            // KlineChartView, and the seven lookups before it must already have passed.
            id = AppResources.IdRes.kline_chart;
            KlineChartView klineChart = ViewBindings.findChildViewById(rootView, id);
            if (klineChart == null) {
                break missingId;
            }

            id = AppResources.IdRes.kline_chart_container;
            RelativeLayout klineChartContainer = ViewBindings.findChildViewById(rootView, id);
            if (klineChartContainer == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_k_chgp;
            LinearLayout klineChgp = ViewBindings.findChildViewById(rootView, id);
            if (klineChgp == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_k_chgv;
            LinearLayout klineChgv = ViewBindings.findChildViewById(rootView, id);
            if (klineChgv == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_k_high;
            LinearLayout klineHigh = ViewBindings.findChildViewById(rootView, id);
            if (klineHigh == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_k_low;
            LinearLayout klineLow = ViewBindings.findChildViewById(rootView, id);
            if (klineLow == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_k_open;
            LinearLayout klineOpen = ViewBindings.findChildViewById(rootView, id);
            if (klineOpen == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_k_preclose;
            LinearLayout klinePreclose = ViewBindings.findChildViewById(rootView, id);
            if (klinePreclose == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_k_val;
            LinearLayout klineVal = ViewBindings.findChildViewById(rootView, id);
            if (klineVal == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_k_valvalue;
            LinearLayout klineValValue = ViewBindings.findChildViewById(rootView, id);
            if (klineValValue == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_kline_data;
            ConstraintLayout klineData = ViewBindings.findChildViewById(rootView, id);
            if (klineData == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_name_code;
            ConstraintLayout nameCode = ViewBindings.findChildViewById(rootView, id);
            if (nameCode == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_timer_data;
            ConstraintLayout timerData = ViewBindings.findChildViewById(rootView, id);
            if (timerData == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_stock_handicap;
            LinearLayout stockHandicap = ViewBindings.findChildViewById(rootView, id);
            if (stockHandicap == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_time_chart;
            LinearLayout timeChartLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeChartLayout == null) {
                break missingId;
            }

            // Both handicap lists are required, and this ListView is checked before the
            // RecyclerView at recyclerview_handicap.
            id = AppResources.IdRes.lv_stock_handicap_time;
            ListView handicapTimeList = ViewBindings.findChildViewById(rootView, id);
            if (handicapTimeList == null) {
                break missingId;
            }

            id = AppResources.IdRes.market_tip;
            StockMarketTipView marketTip = ViewBindings.findChildViewById(rootView, id);
            if (marketTip == null) {
                break missingId;
            }

            id = AppResources.IdRes.progress_bar_kline;
            ProgressBar klineProgress = ViewBindings.findChildViewById(rootView, id);
            if (klineProgress == null) {
                break missingId;
            }

            id = AppResources.IdRes.progress_bar_refresh_kline;
            ProgressBar klineRefreshProgress = ViewBindings.findChildViewById(rootView, id);
            if (klineRefreshProgress == null) {
                break missingId;
            }

            id = AppResources.IdRes.progress_bar_refresh_ktime;
            ProgressBar ktimeRefreshProgress = ViewBindings.findChildViewById(rootView, id);
            if (ktimeRefreshProgress == null) {
                break missingId;
            }

            id = AppResources.IdRes.progress_bar_timer;
            ProgressBar timerProgress = ViewBindings.findChildViewById(rootView, id);
            if (timerProgress == null) {
                break missingId;
            }

            // For example, if the layout lacked recyclerview_handicap, id would hold that value
            // when the break runs. The error would then name recyclerview_handicap, and none of
            // the 32 later lookups would run.
            id = AppResources.IdRes.recyclerview_handicap;
            RecyclerView handicapList = ViewBindings.findChildViewById(rootView, id);
            if (handicapList == null) {
                break missingId;
            }

            // Since the local is typed as View, the only way this lookup can fail is a missing id,
            // not a wrong class.
            id = AppResources.IdRes.stock_detail_divide;
            View stockDetailDivider = ViewBindings.findChildViewById(rootView, id);
            if (stockDetailDivider == null) {
                break missingId;
            }

            // If tab_layout and tv_price were both missing, the error would name tab_layout,
            // because it is checked earlier. tv_price would never be looked up.
            id = AppResources.IdRes.tab_layout;
            MultiSelectTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.time_chart;
            TimeChartViewPush timeChart = ViewBindings.findChildViewById(rootView, id);
            if (timeChart == null) {
                break missingId;
            }

            id = AppResources.IdRes.time_chart_container;
            RelativeLayout timeChartContainer = ViewBindings.findChildViewById(rootView, id);
            if (timeChartContainer == null) {
                break missingId;
            }

            // The close control is found under the tv_close id and stored as an ImageView,
            // whatever its id suggests.
            id = AppResources.IdRes.tv_close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_content0;
            TextView content0Text = ViewBindings.findChildViewById(rootView, id);
            if (content0Text == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_high_key;
            TextView highKeyText = ViewBindings.findChildViewById(rootView, id);
            if (highKeyText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_high_value;
            TextView highValueText = ViewBindings.findChildViewById(rootView, id);
            if (highValueText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_kline_close;
            TextView klineCloseText = ViewBindings.findChildViewById(rootView, id);
            if (klineCloseText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_kline_high;
            TextView klineHighText = ViewBindings.findChildViewById(rootView, id);
            if (klineHighText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_kline_high_key;
            TextView klineHighKeyText = ViewBindings.findChildViewById(rootView, id);
            if (klineHighKeyText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_kline_low;
            TextView klineLowText = ViewBindings.findChildViewById(rootView, id);
            if (klineLowText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_kline_low_key;
            TextView klineLowKeyText = ViewBindings.findChildViewById(rootView, id);
            if (klineLowKeyText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_kline_open;
            TextView klineOpenText = ViewBindings.findChildViewById(rootView, id);
            if (klineOpenText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_kline_rate;
            TextView klineRateText = ViewBindings.findChildViewById(rootView, id);
            if (klineRateText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_kline_risevalue;
            TextView klineRiseValueText = ViewBindings.findChildViewById(rootView, id);
            if (klineRiseValueText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_kline_vol;
            TextView klineVolText = ViewBindings.findChildViewById(rootView, id);
            if (klineVolText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_kline_volvalue;
            TextView klineVolValueText = ViewBindings.findChildViewById(rootView, id);
            if (klineVolValueText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_low_key;
            TextView lowKeyText = ViewBindings.findChildViewById(rootView, id);
            if (lowKeyText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_low_value;
            TextView lowValueText = ViewBindings.findChildViewById(rootView, id);
            if (lowValueText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_open_key;
            TextView openKeyText = ViewBindings.findChildViewById(rootView, id);
            if (openKeyText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_open_value;
            TextView openValueText = ViewBindings.findChildViewById(rootView, id);
            if (openValueText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_preclose_key;
            TextView precloseKeyText = ViewBindings.findChildViewById(rootView, id);
            if (precloseKeyText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_preclose_value;
            TextView precloseValueText = ViewBindings.findChildViewById(rootView, id);
            if (precloseValueText == null) {
                break missingId;
            }

            // This is the one lookup whose result is stored as AppCompatTextView. A plain TextView
            // under tv_price would fail the cast here.
            id = AppResources.IdRes.tv_price;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_rate;
            TextView rateText = ViewBindings.findChildViewById(rootView, id);
            if (rateText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_risefall_value;
            TextView riseFallValueText = ViewBindings.findChildViewById(rootView, id);
            if (riseFallValueText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_stock_name;
            TextView stockNameText = ViewBindings.findChildViewById(rootView, id);
            if (stockNameText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_timer_vol;
            TextView timerVolText = ViewBindings.findChildViewById(rootView, id);
            if (timerVolText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_timer_vol_key;
            TextView timerVolKeyText = ViewBindings.findChildViewById(rootView, id);
            if (timerVolKeyText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_timer_volvalue;
            TextView timerVolValueText = ViewBindings.findChildViewById(rootView, id);
            if (timerVolValueText == null) {
                break missingId;
            }

            // This is the last lookup. Once it passes, all 61 children are known to be non-null.
            id = AppResources.IdRes.tv_timer_volvalue_key;
            TextView timerVolValueKeyText = ViewBindings.findChildViewById(rootView, id);
            if (timerVolValueKeyText == null) {
                break missingId;
            }

            // The return is reached only when no break ran. rootView is cast to LinearLayout only
            // here, so a root of another class that has every child present throws
            // ClassCastException, while a root that is missing a child throws NullPointerException
            // first.
            return new StockViewLandscapeBinding((LinearLayout) rootView, barrier1Key, barrier1Value,
                    barrier2Key, barrier2Value, barrier3Key, barrier3Value, commonTitle, klineChart,
                    klineChartContainer, klineChgp, klineChgv, klineHigh, klineLow, klineOpen,
                    klinePreclose, klineVal, klineValValue, klineData, nameCode, timerData,
                    stockHandicap, timeChartLayout, handicapTimeList, marketTip, klineProgress,
                    klineRefreshProgress, ktimeRefreshProgress, timerProgress, handicapList, stockDetailDivider,
                    tabLayout, timeChart, timeChartContainer, closeButton, content0Text, highKeyText, highValueText,
                    klineCloseText, klineHighText, klineHighKeyText, klineLowText, klineLowKeyText, klineOpenText,
                    klineRateText, klineRiseValueText, klineVolText, klineVolValueText, lowKeyText, lowValueText,
                    openKeyText, openValueText, precloseKeyText, precloseValueText, priceText, rateText,
                    riseFallValueText, stockNameText, timerVolText, timerVolKeyText, timerVolValueText, timerVolValueKeyText);
        }
        // Reached only through a break. getResourceName turns the failed numeric id into its full
        // resource name, so the message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown, not a null return, so callers of bind and inflate
        // either receive a complete binding or get an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
