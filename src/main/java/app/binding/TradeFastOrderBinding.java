/*
 * Binds the views of the quick order layout to typed fields, so callers can reach them without
 * repeated lookups. Either inflate overload inflates the layout resource and passes the root to
 * bind. bind looks up each required child, wraps the included header in its own binding class, and
 * builds a holder whose fields are all final. The root LinearLayout is stored twice: as rootView,
 * returned by getRoot, and as the public quickOrder field. A missing child stops binding with a
 * NullPointerException that names its resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.ShadowLayout;

/**
 * Instances are created only through bind, so every field is set once and points into a single
 * inflated view tree.
 */
public final class TradeFastOrderBinding implements ViewBinding {
/**
 * Kept private and returned by getRoot; it is the same LinearLayout object as quickOrder.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView ivCloseOrder;

@NonNull
public final ImageView ivError;

@NonNull
public final LinearLayout layoutErr;

/**
 * Holds the included header as its binding object rather than a plain View, so its children are
 * reached through this field.
 */
@NonNull
public final DailyOrderHeader2021Binding layoutHeaderToday;

@NonNull
public final ShadowLayout layoutShadow;

@NonNull
public final LinearLayout layoutTodayOrder;

@NonNull
public final RecyclerView listviewToday;

@NonNull
public final LinearLayout quickOrder;

@NonNull
public final TextView tvError;

@NonNull
public final TextView tvSeeMoreToday;

@NonNull
public final TextView tvTitle;

/**
 * Assigns each argument as given without checks, so bind must find every view before it calls
 * this.
 */
private TradeFastOrderBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView ivCloseOrder, @NonNull ImageView ivError,
        @NonNull LinearLayout layoutErr,
        @NonNull DailyOrderHeader2021Binding layoutHeaderToday,
        @NonNull ShadowLayout layoutShadow,
        @NonNull LinearLayout layoutTodayOrder,
        @NonNull RecyclerView listviewToday,
        @NonNull LinearLayout quickOrder, @NonNull TextView tvError,
        @NonNull TextView tvSeeMoreToday, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCloseOrder = ivCloseOrder;
    this.ivError = ivError;
    this.layoutErr = layoutErr;
    this.layoutHeaderToday = layoutHeaderToday;
    this.layoutShadow = layoutShadow;
    this.layoutTodayOrder = layoutTodayOrder;
    this.listviewToday = listviewToday;
    this.quickOrder = quickOrder;
    this.tvError = tvError;
    this.tvSeeMoreToday = tvSeeMoreToday;
    this.tvTitle = tvTitle;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static TradeFastOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
}

@NonNull
public static TradeFastOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // is done separately below.
    View root = inflater.inflate(AppResources.LayoutRes.layout_trade_fast_order, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static TradeFastOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break skips the return at the end of this block and lands on the error code after it, with
    // id still holding the id that was not found.
    missingId: {
        id = AppResources.IdRes.iv_close_order;
        ImageView ivCloseOrder = ViewBindings.findChildViewById(rootView, id);
        if (ivCloseOrder == null) {
            break missingId;
        }

        id = AppResources.IdRes.iv_error;
        ImageView ivError = ViewBindings.findChildViewById(rootView, id);
        if (ivError == null) {
            break missingId;
        }

        id = AppResources.IdRes.layout_err;
        LinearLayout layoutErr = ViewBindings.findChildViewById(rootView, id);
        if (layoutErr == null) {
            break missingId;
        }

        id = AppResources.IdRes.layout_header_today;
        View viewlayoutHeaderToday = ViewBindings.findChildViewById(rootView, id);
        if (viewlayoutHeaderToday == null) {
            break missingId;
        }
        // Binding the include happens right after its view is found and before the next lookup.
        DailyOrderHeader2021Binding layoutHeaderToday = DailyOrderHeader2021Binding.bind(viewlayoutHeaderToday);

        id = AppResources.IdRes.layout_shadow;
        ShadowLayout layoutShadow = ViewBindings.findChildViewById(rootView, id);
        if (layoutShadow == null) {
            break missingId;
        }

        id = AppResources.IdRes.layout_today_order;
        LinearLayout layoutTodayOrder = ViewBindings.findChildViewById(rootView, id);
        if (layoutTodayOrder == null) {
            break missingId;
        }

        id = AppResources.IdRes.listview_today;
        RecyclerView listviewToday = ViewBindings.findChildViewById(rootView, id);
        if (listviewToday == null) {
            break missingId;
        }

        // The root itself fills this field, so no lookup is needed; a root that is not a
        // LinearLayout fails here with a ClassCastException instead of the missing-view error.
        LinearLayout quickOrder = (LinearLayout) rootView;

        id = AppResources.IdRes.tv_error;
        TextView tvError = ViewBindings.findChildViewById(rootView, id);
        if (tvError == null) {
            break missingId;
        }

        id = AppResources.IdRes.tv_see_more_today;
        TextView tvSeeMoreToday = ViewBindings.findChildViewById(rootView, id);
        if (tvSeeMoreToday == null) {
            break missingId;
        }

        id = AppResources.IdRes.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            break missingId;
        }

        // quickOrder is passed twice, filling both rootView and the public quickOrder field.
        return new TradeFastOrderBinding(quickOrder, ivCloseOrder, ivError, layoutErr,
                layoutHeaderToday, layoutShadow, layoutTodayOrder, listviewToday, quickOrder,
                tvError, tvSeeMoreToday, tvTitle);
    }
    // Example: if tv_title was absent, id still holds AppResources.IdRes.tv_title, getResourceName
    // turns it into its package:type/entry name, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
