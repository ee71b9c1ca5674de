/*
 * Holds typed references to the LineChart, three AppCompatTextViews and two Guidelines of the
 * market index layout, whose root is a ConstraintLayout. Both inflate overloads end in bind, and
 * bind can also be called on a view that is already inflated. bind looks up each child by id and
 * throws a NullPointerException naming the first id it cannot find, so a binding that is returned
 * has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import com.ixsaren.jcstock.R;

/**
 * {@code R.layout.layout_adapter_market_index} 的视图绑定。
 */
public final class AdapterMarketIndexBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LineChart chart;
    @NonNull
    public final AppCompatTextView tvChg;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvValue;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public static AdapterMarketIndexBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMarketIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the parent only supplies layout params and the
        // inflater returns the layout root rather than the parent. Attaching is then done by
        // addView, so a null parent with attachToParent true throws at that call.
        View root = inflater.inflate(R.layout.layout_adapter_market_index,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMarketIndexBinding bind(@NonNull View view) {
        int id;
        // Each step stores the id before its lookup, so a break leaves id holding the first
        // missing view, and the throw below turns it into a resource name. With chart and
        // guideline_left present but guideline_right absent, the message ends in a name of the
        // form package:id/guideline_right.
        missingId: {
            id = R.id.chart;
            LineChart chart = ViewBindings.findChildViewById(view, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.guideline_left;
            Guideline guidelineLeft = ViewBindings.findChildViewById(view, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guideline_right;
            Guideline guidelineRight = ViewBindings.findChildViewById(view, id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = R.id.tv_chg;
            AppCompatTextView tvChg = ViewBindings.findChildViewById(view, id);
            if (tvChg == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_value;
            AppCompatTextView tvValue = ViewBindings.findChildViewById(view, id);
            if (tvValue == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The cast throws ClassCastException if the
            // bound view is not a ConstraintLayout.
            return new AdapterMarketIndexBinding((ConstraintLayout) view, chart, guidelineLeft,
                    guidelineRight, tvChg, tvTitle, tvValue);
        }
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }

    private AdapterMarketIndexBinding(@NonNull ConstraintLayout rootView, @NonNull LineChart chart,
            @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
            @NonNull AppCompatTextView tvChg, @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvValue) {
        this.rootView = rootView;
        this.chart = chart;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.tvChg = tvChg;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
