/*
 * Binds a stock-details row whose ConstraintLayout root holds four label/value TextView pairs:
 * amount, high, low and volume. inflate creates the tree with an optional parent and optional
 * attaching, then bind looks up the eight TextViews by id, label before value, in that order. Any
 * missing view stops the lookups and raises a NullPointerException whose message carries that
 * view's resource name. Otherwise a binding with all eight fields set is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StockDetailsExtraBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each label field (tvAmount, tvHigh, tvLow, tvVol) is paired by name with a matching ...Value
     * field. The binding itself sets no text on either.
     */
    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvAmountValue;

    @NonNull
    public final TextView tvHigh;

    @NonNull
    public final TextView tvHighValue;

    @NonNull
    public final TextView tvLow;

    @NonNull
    public final TextView tvLowValue;

    @NonNull
    public final TextView tvVol;

    @NonNull
    public final TextView tvVolValue;

    private StockDetailsExtraBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAmount,
            @NonNull TextView tvAmountValue, @NonNull TextView tvHigh,
            @NonNull TextView tvHighValue, @NonNull TextView tvLow, @NonNull TextView tvLowValue,
            @NonNull TextView tvVol, @NonNull TextView tvVolValue) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvAmountValue = tvAmountValue;
        this.tvHigh = tvHigh;
        this.tvHighValue = tvHighValue;
        this.tvLow = tvLow;
        this.tvLowValue = tvLowValue;
        this.tvVol = tvVol;
        this.tvVolValue = tvVolValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockDetailsExtraBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockDetailsExtraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; attachToParent is honoured by the addView
        // below, and a true flag with a null parent throws there.
        View root = inflater.inflate(AppResources.LayoutRes.layout_adapter_stock_details_extra, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockDetailsExtraBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the failure path can name it. For example, if
        // tv_high_value is missing, the first three lookups succeed, id is left at tv_high_value,
        // and the last four are skipped.
        int id;
        missingId: {
            id = AppResources.IdRes.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_amount_value;
            TextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountValue == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_high;
            TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
            if (tvHigh == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_high_value;
            TextView tvHighValue = ViewBindings.findChildViewById(rootView, id);
            if (tvHighValue == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_low;
            TextView tvLow = ViewBindings.findChildViewById(rootView, id);
            if (tvLow == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_low_value;
            TextView tvLowValue = ViewBindings.findChildViewById(rootView, id);
            if (tvLowValue == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_vol;
            TextView tvVol = ViewBindings.findChildViewById(rootView, id);
            if (tvVol == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_vol_value;
            TextView tvVolValue = ViewBindings.findChildViewById(rootView, id);
            if (tvVolValue == null) {
                break missingId;
            }

            // The root is cast only after every child is found. A root that is not a
            // ConstraintLayout but has all the ids fails here with ClassCastException, while a
            // missing id is reported first.
            return new StockDetailsExtraBinding((ConstraintLayout) rootView, tvAmount, tvAmountValue,
                    tvHigh, tvHighValue, tvLow, tvLowValue, tvVol, tvVolValue);
        }
        // Reached only when a lookup broke out of the block; a successful bind has already
        // returned above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
