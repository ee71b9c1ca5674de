/*
 * Holds typed references to the views of the item_apply_for_short_stock layout: a LinearLayout
 * root, one nested LinearLayout and seven TextViews. Both inflate overloads inflate the layout and
 * then call bind, and bind also accepts a view that was inflated elsewhere. bind looks up every
 * child id in a fixed order and throws as soon as one is absent. As a result, every instance that
 * gets built has all eight public fields set to non-null views, and none of them can be
 * reassigned.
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

public final class ApplyForShortStockItemBinding implements ViewBinding {
    /**
     * Filled from the view passed to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final TextView tvApplyAmount;

    @NonNull
    public final TextView tvControlBtn;

    @NonNull
    public final TextView tvControlNothing;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvShortAmount;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    private ApplyForShortStockItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout header, @NonNull TextView tvApplyAmount,
            @NonNull TextView tvControlBtn, @NonNull TextView tvControlNothing,
            @NonNull TextView tvName, @NonNull TextView tvShortAmount, @NonNull TextView tvStatus,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.header = header;
        this.tvApplyAmount = tvApplyAmount;
        this.tvControlBtn = tvControlBtn;
        this.tvControlNothing = tvControlNothing;
        this.tvName = tvName;
        this.tvShortAmount = tvShortAmount;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ApplyForShortStockItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the inflated root gets no container layout params and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApplyForShortStockItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here because attachToRoot true would make inflate return the parent
        // instead of the new view; attaching by hand below keeps bind working on the item's own
        // root.
        View root = inflater.inflate(R.layout.item_apply_for_short_stock, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApplyForShortStockItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in this fixed order; if tv_name and tv_time were both missing, id would
            // still hold R.id.tv_name at the break, so only tv_name is reported.
            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.tv_apply_amount;
            TextView tvApplyAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyAmount == null) {
                break missingId;
            }

            id = R.id.tv_control_btn;
            TextView tvControlBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvControlBtn == null) {
                break missingId;
            }

            id = R.id.tv_control_nothing;
            TextView tvControlNothing = ViewBindings.findChildViewById(rootView, id);
            if (tvControlNothing == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_short_amount;
            TextView tvShortAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvShortAmount == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new ApplyForShortStockItemBinding((LinearLayout) rootView, header, tvApplyAmount,
                    tvControlBtn, tvControlNothing, tvName, tvShortAmount, tvStatus, tvTime);
        }
        // getResourceName turns the numeric id into a package:type/entry name, so the message ends
        // in something like id/tv_time rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
