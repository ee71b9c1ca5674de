/*
 * Binds the stock list item layout AppResources.LayoutRes.list_item_stock_list_new, whose root is
 * a ConstraintLayout, to a holder of seventeen typed, non-null child references. These include
 * ConstraintLayout helpers (a Barrier, a Group and two Guidelines), a nested ConstraintLayout, an
 * MPAndroidChart LineChart, a StockMarketTipView and several text views, some typed as
 * AppCompatTextView. inflate and inflateAndAttach create the tree and pass it to bind, which
 * resolves the seventeen IDs in a fixed order and builds the holder only when every one exists. A
 * missing ID ends the chain with a NullPointerException naming it; otherwise the final references
 * can be read freely afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.StockMarketTipView;

public final class StockListItemBinding implements ViewBinding {
    /**
     * Returned by getRoot, narrowing the ViewBinding result to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Filled from AppResources.IdRes.barrier_1, not from an ID named barrier, so error messages
     * about it show barrier_1.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Barrier, Group and Guideline are View subclasses placed in the hierarchy like any child, so
     * they are found and required the same way as visible widgets.
     */
    @NonNull
    public final Group groupRiseRatePrice;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final ImageView imgTable;

    /**
     * A nested ConstraintLayout. Its own children are still reached by bind because the lookup
     * searches all descendants of the root, not just direct children.
     */
    @NonNull
    public final ConstraintLayout layoutTop;

    /**
     * lineChart comes from the MPAndroidChart library; bind only finds it and does no chart setup.
     */
    @NonNull
    public final LineChart lineChart;

    /**
     * Typed as the app's StockMarketTipView, so the layout must use that class or a subclass under
     * market_tip.
     */
    @NonNull
    public final StockMarketTipView marketTip;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvMarketStatus;

    /**
     * Declared as AppCompatTextView, which is narrower than the plain TextView fields. The layout
     * must put an AppCompatTextView or a subclass under this ID, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final AppCompatTextView tvRiseRate;

    @NonNull
    public final TextView tvVoiceContent;

    @NonNull
    public final AppCompatTextView tvVoicePrice;

    @NonNull
    public final AppCompatTextView tvVoiceRiseRate;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final View viewViceDivide;

    /**
     * Private and check-free: bind is the only caller and has already ensured that all seventeen
     * references are non-null.
     */
    private StockListItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull Barrier barrier,
                                 @NonNull Group groupRiseRatePrice, @NonNull Guideline guidelineLeft,
                                 @NonNull Guideline guidelineRight, @NonNull ImageView imgTable,
                                 @NonNull ConstraintLayout layoutTop, @NonNull LineChart lineChart,
                                 @NonNull StockMarketTipView marketTip, @NonNull TextView tvContent,
                                 @NonNull TextView tvMarketStatus, @NonNull AppCompatTextView tvPrice,
                                 @NonNull AppCompatTextView tvRiseRate, @NonNull TextView tvVoiceContent,
                                 @NonNull AppCompatTextView tvVoicePrice, @NonNull AppCompatTextView tvVoiceRiseRate,
                                 @NonNull View viewBottom, @NonNull View viewViceDivide) {
        this.rootLayout = rootLayout;
        this.barrier = barrier;
        this.groupRiseRatePrice = groupRiseRatePrice;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.imgTable = imgTable;
        this.layoutTop = layoutTop;
        this.lineChart = lineChart;
        this.marketTip = marketTip;
        this.tvContent = tvContent;
        this.tvMarketStatus = tvMarketStatus;
        this.tvPrice = tvPrice;
        this.tvRiseRate = tvRiseRate;
        this.tvVoiceContent = tvVoiceContent;
        this.tvVoicePrice = tvVoicePrice;
        this.tvVoiceRiseRate = tvVoiceRiseRate;
        this.viewBottom = viewBottom;
        this.viewViceDivide = viewViceDivide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StockListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving the root without parent-derived
        // LayoutParams until the caller adds it.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static StockListItemBinding inflateAndAttach(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attach
    ) {
        // attachToRoot is false, so the returned view is the item root itself; a non-null parent
        // only contributes LayoutParams here.
        View root = inflater.inflate(AppResources.LayoutRes.list_item_stock_list_new, parent, false);
        if (attach) {
            // Attaching is done by hand, which requires a non-null parent when attach is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockListItemBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so after any failed check it still holds the missing
        // view's ID for the message.
        int viewId;
        viewId = AppResources.IdRes.barrier_1;
        // The lookups nest so that each runs only after its predecessor succeeded. With a missing
        // tv_price, for instance, the eleventh check fails, viewId holds
        // AppResources.IdRes.tv_price, and the six later views are never searched.
        Barrier barrier = ViewBindings.findChildViewById(rootView, viewId);
        if (barrier != null) {
            viewId = AppResources.IdRes.group_rise_rate_price;
            Group group_rise_rate_price = ViewBindings.findChildViewById(rootView, viewId);
            if (group_rise_rate_price != null) {
                viewId = AppResources.IdRes.guideline_left;
                Guideline guideline_left = ViewBindings.findChildViewById(rootView, viewId);
                if (guideline_left != null) {
                    viewId = AppResources.IdRes.guideline_right;
                    Guideline guideline_right = ViewBindings.findChildViewById(rootView, viewId);
                    if (guideline_right != null) {
                        viewId = AppResources.IdRes.img_table;
                        ImageView img_table = ViewBindings.findChildViewById(rootView, viewId);
                        if (img_table != null) {
                            viewId = AppResources.IdRes.layout_top;
                            ConstraintLayout layout_top = ViewBindings.findChildViewById(rootView, viewId);
                            if (layout_top != null) {
                                viewId = AppResources.IdRes.line_chart;
                                LineChart line_chart = ViewBindings.findChildViewById(rootView, viewId);
                                if (line_chart != null) {
                                    viewId = AppResources.IdRes.market_tip;
                                    StockMarketTipView market_tip = ViewBindings.findChildViewById(rootView, viewId);
                                    if (market_tip != null) {
                                        viewId = AppResources.IdRes.tv_content;
                                        TextView tv_content = ViewBindings.findChildViewById(rootView, viewId);
                                        if (tv_content != null) {
                                            viewId = AppResources.IdRes.tv_market_status;
                                            TextView tv_market_status = ViewBindings.findChildViewById(rootView, viewId);
                                            if (tv_market_status != null) {
                                                viewId = AppResources.IdRes.tv_price;
                                                // The generic lookup casts to the variable's type,
                                                // so a plain TextView found under this ID fails here
                                                // with ClassCastException rather than returning
                                                // null.
                                                AppCompatTextView tv_price = ViewBindings.findChildViewById(rootView, viewId);
                                                if (tv_price != null) {
                                                    viewId = AppResources.IdRes.tv_rise_rate;
                                                    AppCompatTextView tv_rise_rate = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (tv_rise_rate != null) {
                                                        viewId = AppResources.IdRes.tv_voice_content;
                                                        TextView tv_voice_content = ViewBindings.findChildViewById(rootView, viewId);
                                                        if (tv_voice_content != null) {
                                                            viewId = AppResources.IdRes.tv_voice_price;
                                                            AppCompatTextView tv_voice_price = ViewBindings.findChildViewById(rootView, viewId);
                                                            if (tv_voice_price != null) {
                                                                viewId = AppResources.IdRes.tv_voice_rise_rate;
                                                                AppCompatTextView tv_voice_rise_rate = ViewBindings.findChildViewById(rootView, viewId);
                                                                if (tv_voice_rise_rate != null) {
                                                                    viewId = AppResources.IdRes.view_bottom;
                                                                    View view_bottom = ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (view_bottom != null) {
                                                                        viewId = AppResources.IdRes.view_vice_divide;
                                                                        View view_vice_divide = ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (view_vice_divide != null) {
                                                                            // The cast requires the layout's root element to be
                                                                            // a ConstraintLayout.
                                                                            return new StockListItemBinding((ConstraintLayout) rootView, barrier, group_rise_rate_price, guideline_left, guideline_right, img_table, layout_top, line_chart, market_tip, tv_content, tv_market_status, tv_price, tv_rise_rate, tv_voice_content, tv_voice_price, tv_voice_rise_rate, view_bottom, view_vice_divide);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the readable resource
        // name for the numeric ID kept in viewId.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
