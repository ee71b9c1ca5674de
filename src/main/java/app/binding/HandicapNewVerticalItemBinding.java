/*
 * Wraps the item_handicap_new_vertical layout in an object with direct fields for a nested
 * LinearLayout and three TextViews. Inflating through either inflate overload and binding an
 * existing view both end in bind. bind resolves each child id one after another and stops at the
 * first absent view. The constructor is private, so bind is the only place an instance is made,
 * and it does so only after every lookup has returned non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class HandicapNewVerticalItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.layout_item; the field name and the id name differ in word order.
     */
    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView tvAmountItem;

    /**
     * Bound from R.id.tv_positon_item; the spelling matches the layout id.
     */
    @NonNull
    public final TextView tvPositonItem;

    @NonNull
    public final TextView tvPriceItem;

    private HandicapNewVerticalItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemLayout, @NonNull TextView tvAmountItem,
            @NonNull TextView tvPositonItem, @NonNull TextView tvPriceItem) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.tvAmountItem = tvAmountItem;
        this.tvPositonItem = tvPositonItem;
        this.tvPriceItem = tvPriceItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HandicapNewVerticalItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent and no attachment, leaving layout params to whoever adds the
        // root later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HandicapNewVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept unattached at inflate time so the new row view, not the parent, is returned and
        // handed to bind.
        View root = inflater.inflate(R.layout.item_handicap_new_vertical, parent, false);
        if (attachToParent) {
            // parent must be non-null on this path, as addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HandicapNewVerticalItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Each step overwrites id before its lookup, so after a break id names exactly the
            // view that came back null.
            id = R.id.layout_item;
            LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.tv_amount_item;
            TextView tvAmountItem = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountItem == null) {
                break missingId;
            }

            id = R.id.tv_positon_item;
            TextView tvPositonItem = ViewBindings.findChildViewById(rootView, id);
            if (tvPositonItem == null) {
                break missingId;
            }

            id = R.id.tv_price_item;
            TextView tvPriceItem = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceItem == null) {
                break missingId;
            }

            // All four lookups succeeded; the root is cast to LinearLayout here and fails with
            // ClassCastException if it is another type.
            return new HandicapNewVerticalItemBinding((LinearLayout) rootView, itemLayout,
                    tvAmountItem, tvPositonItem, tvPriceItem);
        }
        // Resolves the failing id into a readable resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
