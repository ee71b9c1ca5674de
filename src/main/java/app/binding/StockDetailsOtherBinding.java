/*
 * Binds the stock-detail summary layout, whose ConstraintLayout root holds label and value
 * TextViews for open, close, high, low, amount, volume, rise value and rise percent. inflate
 * builds the layout and calls bind. bind casts the root, looks up all sixteen TextViews in a fixed
 * order, and builds the binding only if none is missing. A missing view makes bind throw with that
 * view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

/**
 * Constructed only through inflate or bind, and each public field is final and non-null.
 */
public final class StockDetailsOtherBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Points to the same object as root, because bind passes the root view for both. It lets
     * callers reach the root through a public field.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Views come in pairs of a label field and a matching Value field, for example textHigh and
     * textHighValue.
     */
    @NonNull
    public final TextView textAmount;

    @NonNull
    public final TextView textAmountValue;

    @NonNull
    public final TextView textClose;

    @NonNull
    public final TextView textCloseValue;

    @NonNull
    public final TextView textHigh;

    @NonNull
    public final TextView textHighValue;

    @NonNull
    public final TextView textLow;

    @NonNull
    public final TextView textLowValue;

    @NonNull
    public final TextView textOpen;

    @NonNull
    public final TextView textOpenValue;

    @NonNull
    public final TextView textRisePercent;

    @NonNull
    public final TextView textRisePercentValue;

    @NonNull
    public final TextView textRiseValue;

    /**
     * Formed by adding Value to textRiseValue under the label/value pairing, so this is the value
     * view of the rise-value row.
     */
    @NonNull
    public final TextView textRiseValueValue;

    @NonNull
    public final TextView textVol;

    @NonNull
    public final TextView textVolValue;

    /**
     * Stores the references as given, because all null checks happen in bind before this is
     * called.
     */
    private StockDetailsOtherBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout container, @NonNull TextView textAmount,
            @NonNull TextView textAmountValue, @NonNull TextView textClose,
            @NonNull TextView textCloseValue, @NonNull TextView textHigh,
            @NonNull TextView textHighValue, @NonNull TextView textLow,
            @NonNull TextView textLowValue, @NonNull TextView textOpen,
            @NonNull TextView textOpenValue, @NonNull TextView textRisePercent,
            @NonNull TextView textRisePercentValue, @NonNull TextView textRiseValue,
            @NonNull TextView textRiseValueValue, @NonNull TextView textVol,
            @NonNull TextView textVolValue) {
        this.root = root;
        this.container = container;
        this.textAmount = textAmount;
        this.textAmountValue = textAmountValue;
        this.textClose = textClose;
        this.textCloseValue = textCloseValue;
        this.textHigh = textHigh;
        this.textHighValue = textHighValue;
        this.textLow = textLow;
        this.textLowValue = textLowValue;
        this.textOpen = textOpen;
        this.textOpenValue = textOpenValue;
        this.textRisePercent = textRisePercent;
        this.textRisePercentValue = textRisePercentValue;
        this.textRiseValue = textRiseValue;
        this.textRiseValueValue = textRiseValueValue;
        this.textVol = textVol;
        this.textVolValue = textVolValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attach, so the caller must add getRoot to a view hierarchy.
     */
    @NonNull
    public static StockDetailsOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockDetailsOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the returned view is the layout root, and attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.layout_adapter_stock_details_other, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockDetailsOtherBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so the throw names the first missing view.
        int id;
        missingId: {
            // This cast runs before any lookup. A root that is not a ConstraintLayout therefore
            // throws ClassCastException at once, before any missing-ID check.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // Each lookup searches beneath rootView. The first null breaks out and leaves id at
            // that view's ID.
            id = R.id.tv_amount;
            TextView textAmount = ViewBindings.findChildViewById(rootView, id);
            if (textAmount == null) {
                break missingId;
            }

            id = R.id.tv_amount_value;
            TextView textAmountValue = ViewBindings.findChildViewById(rootView, id);
            if (textAmountValue == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView textClose = ViewBindings.findChildViewById(rootView, id);
            if (textClose == null) {
                break missingId;
            }

            id = R.id.tv_close_value;
            TextView textCloseValue = ViewBindings.findChildViewById(rootView, id);
            if (textCloseValue == null) {
                break missingId;
            }

            id = R.id.tv_high;
            TextView textHigh = ViewBindings.findChildViewById(rootView, id);
            if (textHigh == null) {
                break missingId;
            }

            id = R.id.tv_high_value;
            TextView textHighValue = ViewBindings.findChildViewById(rootView, id);
            if (textHighValue == null) {
                break missingId;
            }

            id = R.id.tv_low;
            TextView textLow = ViewBindings.findChildViewById(rootView, id);
            if (textLow == null) {
                break missingId;
            }

            id = R.id.tv_low_value;
            TextView textLowValue = ViewBindings.findChildViewById(rootView, id);
            if (textLowValue == null) {
                break missingId;
            }

            id = R.id.tv_open;
            TextView textOpen = ViewBindings.findChildViewById(rootView, id);
            if (textOpen == null) {
                break missingId;
            }

            id = R.id.tv_open_value;
            TextView textOpenValue = ViewBindings.findChildViewById(rootView, id);
            if (textOpenValue == null) {
                break missingId;
            }

            id = R.id.tv_rise_percent;
            TextView textRisePercent = ViewBindings.findChildViewById(rootView, id);
            if (textRisePercent == null) {
                break missingId;
            }

            id = R.id.tv_rise_percent_value;
            TextView textRisePercentValue = ViewBindings.findChildViewById(rootView, id);
            if (textRisePercentValue == null) {
                break missingId;
            }

            id = R.id.tv_rise_value;
            TextView textRiseValue = ViewBindings.findChildViewById(rootView, id);
            if (textRiseValue == null) {
                break missingId;
            }

            id = R.id.tv_rise_value_value;
            TextView textRiseValueValue = ViewBindings.findChildViewById(rootView, id);
            if (textRiseValueValue == null) {
                break missingId;
            }

            id = R.id.tv_vol;
            TextView textVol = ViewBindings.findChildViewById(rootView, id);
            if (textVol == null) {
                break missingId;
            }

            id = R.id.tv_vol_value;
            TextView textVolValue = ViewBindings.findChildViewById(rootView, id);
            if (textVolValue == null) {
                break missingId;
            }

            // rootView is cast again for root, so root and container hold the same instance.
            return new StockDetailsOtherBinding((ConstraintLayout) rootView, container, textAmount, textAmountValue, textClose, textCloseValue, textHigh, textHighValue, textLow, textLowValue, textOpen, textOpenValue, textRisePercent, textRisePercentValue, textRiseValue, textRiseValueValue, textVol, textVolValue);
        }
        // Reached only by a break from the block. getResourceName gives the readable name of the
        // missing ID for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
