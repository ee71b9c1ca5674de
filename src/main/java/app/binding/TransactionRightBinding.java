/*
 * Binds fragment_transaction_right, a ConstraintLayout screen with 31 child references: a
 * guideline, a group, nested constraint layouts, a pie chart, a recycler view, many text views and
 * several plain views. The two inflate overloads inflate the layout and pass it to bind, and bind
 * can also be called on a view inflated elsewhere. bind resolves the children one by one in a
 * fixed order and builds the binding only after all are found, so every public field is non-null
 * once an instance exists. The fields are final and set once in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.ixsaren.jcstock.R;

public final class TransactionRightBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView leftNoDataImage;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final Group bottomGroup;

    @NonNull
    public final ConstraintLayout overallLayout;

    @NonNull
    public final ConstraintLayout statisticsLayout;

    @NonNull
    public final PieChart pieChart;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView avgPriceText;

    @NonNull
    public final TextView avgPriceKeyText;

    @NonNull
    public final TextView buyKeyText;

    @NonNull
    public final TextView buyValueText;

    @NonNull
    public final TextView leftNoDataText;

    @NonNull
    public final TextView middleKeyText;

    @NonNull
    public final TextView middleValueText;

    @NonNull
    public final TextView overallText;

    @NonNull
    public final TextView priceKeyText;

    @NonNull
    public final TextView sellKeyText;

    @NonNull
    public final TextView sellValueText;

    @NonNull
    public final TextView statisticsText;

    @NonNull
    public final TextView timeKeyText;

    @NonNull
    public final TextView totalCountText;

    @NonNull
    public final TextView totalCountKeyText;

    @NonNull
    public final TextView totalVolText;

    @NonNull
    public final TextView totalVolKeyText;

    @NonNull
    public final TextView volKeyText;

    @NonNull
    public final View buyView;

    @NonNull
    public final View divider1View;

    @NonNull
    public final View divider2View;

    @NonNull
    public final View middleView;

    @NonNull
    public final View sellView;

    private TransactionRightBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull Guideline guideline, @NonNull ImageView leftNoDataImage,
            @NonNull ConstraintLayout bottomLayout, @NonNull Group bottomGroup,
            @NonNull ConstraintLayout overallLayout, @NonNull ConstraintLayout statisticsLayout,
            @NonNull PieChart pieChart, @NonNull RecyclerView recyclerView,
            @NonNull TextView avgPriceText, @NonNull TextView avgPriceKeyText,
            @NonNull TextView buyKeyText, @NonNull TextView buyValueText,
            @NonNull TextView leftNoDataText, @NonNull TextView middleKeyText,
            @NonNull TextView middleValueText, @NonNull TextView overallText,
            @NonNull TextView priceKeyText, @NonNull TextView sellKeyText,
            @NonNull TextView sellValueText, @NonNull TextView statisticsText,
            @NonNull TextView timeKeyText, @NonNull TextView totalCountText,
            @NonNull TextView totalCountKeyText, @NonNull TextView totalVolText,
            @NonNull TextView totalVolKeyText, @NonNull TextView volKeyText,
            @NonNull View buyView, @NonNull View divider1View, @NonNull View divider2View,
            @NonNull View middleView, @NonNull View sellView) {
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.leftNoDataImage = leftNoDataImage;
        this.bottomLayout = bottomLayout;
        this.bottomGroup = bottomGroup;
        this.overallLayout = overallLayout;
        this.statisticsLayout = statisticsLayout;
        this.pieChart = pieChart;
        this.recyclerView = recyclerView;
        this.avgPriceText = avgPriceText;
        this.avgPriceKeyText = avgPriceKeyText;
        this.buyKeyText = buyKeyText;
        this.buyValueText = buyValueText;
        this.leftNoDataText = leftNoDataText;
        this.middleKeyText = middleKeyText;
        this.middleValueText = middleValueText;
        this.overallText = overallText;
        this.priceKeyText = priceKeyText;
        this.sellKeyText = sellKeyText;
        this.sellValueText = sellValueText;
        this.statisticsText = statisticsText;
        this.timeKeyText = timeKeyText;
        this.totalCountText = totalCountText;
        this.totalCountKeyText = totalCountKeyText;
        this.totalVolText = totalVolText;
        this.totalVolKeyText = totalVolKeyText;
        this.volKeyText = volKeyText;
        this.buyView = buyView;
        this.divider1View = divider1View;
        this.divider2View = divider2View;
        this.middleView = middleView;
        this.sellView = sellView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the inflated root itself, not the parent passed to inflate, even when
        // attachToParent was true.
        return rootLayout;
    }

    @NonNull
    public static TransactionRightBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout params are not generated for any container,
        // and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransactionRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout root. Attaching through
        // addView next keeps that root for bind, whereas passing true would have returned the
        // parent instead.
        View root = inflater.inflate(R.layout.fragment_transaction_right, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionRightBinding bind(@NonNull View rootView) {
        // Every child view is required; the id of the first missing one is reported.
        int id;
        missingId: {
            // Ids are checked in this fixed order, from guideline1 down to view_sell. The id is
            // updated before each lookup, so it always names the most recent attempt.
            id = R.id.guideline1;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.iv_left_nodata;
            ImageView leftNoDataImage = ViewBindings.findChildViewById(rootView, id);
            if (leftNoDataImage == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.layout_bottom_group;
            // The lookup is typed as Group, so a view with id layout_bottom_group of another class
            // fails with ClassCastException at this assignment rather than at the null check.
            Group bottomGroup = ViewBindings.findChildViewById(rootView, id);
            if (bottomGroup == null) {
                break missingId;
            }

            id = R.id.layout_overall;
            ConstraintLayout overallLayout = ViewBindings.findChildViewById(rootView, id);
            if (overallLayout == null) {
                break missingId;
            }

            id = R.id.layout_statistics;
            ConstraintLayout statisticsLayout = ViewBindings.findChildViewById(rootView, id);
            if (statisticsLayout == null) {
                break missingId;
            }

            // For example, if guideline1 through layout_statistics all resolve but piechart is
            // absent, the break leaves id equal to R.id.piechart. recycler_view and the lookups
            // after it never run, and the exception names piechart.
            id = R.id.piechart;
            PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
            if (pieChart == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_avg_price;
            TextView avgPriceText = ViewBindings.findChildViewById(rootView, id);
            if (avgPriceText == null) {
                break missingId;
            }

            id = R.id.tv_avg_price_key;
            TextView avgPriceKeyText = ViewBindings.findChildViewById(rootView, id);
            if (avgPriceKeyText == null) {
                break missingId;
            }

            id = R.id.tv_buy_key;
            TextView buyKeyText = ViewBindings.findChildViewById(rootView, id);
            if (buyKeyText == null) {
                break missingId;
            }

            id = R.id.tv_buy_value;
            TextView buyValueText = ViewBindings.findChildViewById(rootView, id);
            if (buyValueText == null) {
                break missingId;
            }

            id = R.id.tv_left_nodata;
            TextView leftNoDataText = ViewBindings.findChildViewById(rootView, id);
            if (leftNoDataText == null) {
                break missingId;
            }

            id = R.id.tv_middle_key;
            TextView middleKeyText = ViewBindings.findChildViewById(rootView, id);
            if (middleKeyText == null) {
                break missingId;
            }

            id = R.id.tv_middle_value;
            TextView middleValueText = ViewBindings.findChildViewById(rootView, id);
            if (middleValueText == null) {
                break missingId;
            }

            id = R.id.tv_overall;
            TextView overallText = ViewBindings.findChildViewById(rootView, id);
            if (overallText == null) {
                break missingId;
            }

            id = R.id.tv_price_key;
            TextView priceKeyText = ViewBindings.findChildViewById(rootView, id);
            if (priceKeyText == null) {
                break missingId;
            }

            id = R.id.tv_sell_key;
            TextView sellKeyText = ViewBindings.findChildViewById(rootView, id);
            if (sellKeyText == null) {
                break missingId;
            }

            id = R.id.tv_sell_value;
            TextView sellValueText = ViewBindings.findChildViewById(rootView, id);
            if (sellValueText == null) {
                break missingId;
            }

            id = R.id.tv_statistics;
            TextView statisticsText = ViewBindings.findChildViewById(rootView, id);
            if (statisticsText == null) {
                break missingId;
            }

            id = R.id.tv_time_key;
            TextView timeKeyText = ViewBindings.findChildViewById(rootView, id);
            if (timeKeyText == null) {
                break missingId;
            }

            id = R.id.tv_total_count;
            TextView totalCountText = ViewBindings.findChildViewById(rootView, id);
            if (totalCountText == null) {
                break missingId;
            }

            id = R.id.tv_total_count_key;
            TextView totalCountKeyText = ViewBindings.findChildViewById(rootView, id);
            if (totalCountKeyText == null) {
                break missingId;
            }

            id = R.id.tv_total_vol;
            TextView totalVolText = ViewBindings.findChildViewById(rootView, id);
            if (totalVolText == null) {
                break missingId;
            }

            id = R.id.tv_total_vol_key;
            TextView totalVolKeyText = ViewBindings.findChildViewById(rootView, id);
            if (totalVolKeyText == null) {
                break missingId;
            }

            id = R.id.tv_vol_key;
            TextView volKeyText = ViewBindings.findChildViewById(rootView, id);
            if (volKeyText == null) {
                break missingId;
            }

            // The last five lookups are typed as View, so only presence matters for them, not
            // class.
            id = R.id.view_buy;
            View buyView = ViewBindings.findChildViewById(rootView, id);
            if (buyView == null) {
                break missingId;
            }

            id = R.id.view_divide1;
            View divider1View = ViewBindings.findChildViewById(rootView, id);
            if (divider1View == null) {
                break missingId;
            }

            id = R.id.view_divide2;
            View divider2View = ViewBindings.findChildViewById(rootView, id);
            if (divider2View == null) {
                break missingId;
            }

            id = R.id.view_middle;
            View middleView = ViewBindings.findChildViewById(rootView, id);
            if (middleView == null) {
                break missingId;
            }

            id = R.id.view_sell;
            View sellView = ViewBindings.findChildViewById(rootView, id);
            if (sellView == null) {
                break missingId;
            }

            // Reached only when all 31 lookups have succeeded. The argument order follows the
            // constructor's parameter list.
            return new TransactionRightBinding((ConstraintLayout) rootView, guideline,
                    leftNoDataImage, bottomLayout, bottomGroup, overallLayout, statisticsLayout,
                    pieChart, recyclerView, avgPriceText, avgPriceKeyText, buyKeyText, buyValueText,
                    leftNoDataText, middleKeyText, middleValueText, overallText, priceKeyText,
                    sellKeyText, sellValueText, statisticsText, timeKeyText, totalCountText,
                    totalCountKeyText, totalVolText, totalVolKeyText, volKeyText, buyView,
                    divider1View, divider2View, middleView, sellView);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, and the failure surfaces as a NullPointerException carrying that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
