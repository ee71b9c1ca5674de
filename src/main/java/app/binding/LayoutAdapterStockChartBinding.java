/*
 * Wraps a ConstraintLayout root holding a KlineChartView, a FrameLayout, a StockTabLayout and a
 * TimeChartViewPush, and exposes each as a typed final field. inflate builds
 * R.layout.layout_adapter_stock_chart and passes the root to bind, and bind also accepts an
 * existing view. bind finds the four children in a fixed order and throws on the first one absent,
 * so a returned binding never holds a null child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.view.StockTabLayout;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.stockchart.KlineChartView;
import com.ixsaren.jcstock.stockchart.TimeChartViewPush;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAdapterStockChartBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout root;
    @androidx.annotation.NonNull
    public final KlineChartView klineChart;
    @androidx.annotation.NonNull
    public final FrameLayout layoutChart;
    @androidx.annotation.NonNull
    public final StockTabLayout stockTablayout;
    @androidx.annotation.NonNull
    public final TimeChartViewPush timeChart;
    /**
     * Private, so only bind creates instances, after it has found every child.
     */
    private LayoutAdapterStockChartBinding(@androidx.annotation.NonNull ConstraintLayout root, @androidx.annotation.NonNull KlineChartView klineChart, @androidx.annotation.NonNull FrameLayout layoutChart, @androidx.annotation.NonNull StockTabLayout stockTablayout, @androidx.annotation.NonNull TimeChartViewPush timeChart) {
        this.root = root;
        this.klineChart = klineChart;
        this.layoutChart = layoutChart;
        this.stockTablayout = stockTablayout;
        this.timeChart = timeChart;
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static LayoutAdapterStockChartBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent, the root is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutAdapterStockChartBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, inflate returns the inflated view itself rather than parent,
        // and bind needs that view.
        View root = inflater.inflate(R.layout.layout_adapter_stock_chart, parent,
                false);
        // parent must be non-null when this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutAdapterStockChartBinding bind(@androidx.annotation.NonNull View view) {
        int id;
        // Ids are checked in the order kline_chart, layout_chart, stock_tablayout, time_chart, and
        // id is set before each, so it names the child whose lookup failed.
        missingId: {
            id = R.id.kline_chart;
            // Each result is cast to the declared view class, so a view of another class under one
            // of these ids throws ClassCastException instead of returning null.
            KlineChartView klineChart = ViewBindings.findChildViewById(view, id);
            if (klineChart != null) {
                id = R.id.layout_chart;
                FrameLayout layoutChart = ViewBindings.findChildViewById(view, id);
                if (layoutChart != null) {
                    id = R.id.stock_tablayout;
                    StockTabLayout stockTablayout = ViewBindings.findChildViewById(view, id);
                    if (stockTablayout != null) {
                        id = R.id.time_chart;
                        TimeChartViewPush timeChart = ViewBindings.findChildViewById(view, id);
                        if (timeChart != null) {
                            // Throws ClassCastException if the view passed in is not a
                            // ConstraintLayout.
                            return new LayoutAdapterStockChartBinding((ConstraintLayout) view, klineChart, layoutChart, stockTablayout, timeChart);
                        }
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
