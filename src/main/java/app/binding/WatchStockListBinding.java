/*
 * Binds the watch stock list layout, whose root is a SmartRefreshLayout, to typed fields. inflate
 * builds the view tree and passes it to bind. bind finds four included sub-layouts and the
 * RecyclerView, wrapping each include in its own binding class. The root serves as both rootView
 * and refreshLayout. If a required child is absent, bind throws a NullPointerException with the
 * resource name of the first missing id in lookup order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.ixsaren.jcstock.AppResources;

public final class WatchStockListBinding implements ViewBinding {
/**
 * Same object as refreshLayout; returned by getRoot.
 */
@NonNull
private final SmartRefreshLayout rootView;

/**
 * Each included sub-layout is held as its own binding object, so its children are reached through
 * these fields.
 */
@NonNull
public final AbnormalListBinding layoutAbnormal;

@NonNull
public final TipBottomLayoutBinding layoutBottomTip;

@NonNull
public final EmptyStockListBinding layoutEmptyStock;

@NonNull
public final SortWatchStockListBinding layoutSort;

@NonNull
public final RecyclerView recyclerView;

@NonNull
public final SmartRefreshLayout refreshLayout;

/**
 * Called only from bind after every lookup has succeeded; refreshLayout arrives as both the first
 * and the last argument.
 */
private WatchStockListBinding(@NonNull SmartRefreshLayout rootView,
        @NonNull AbnormalListBinding layoutAbnormal,
        @NonNull TipBottomLayoutBinding layoutBottomTip,
        @NonNull EmptyStockListBinding layoutEmptyStock,
        @NonNull SortWatchStockListBinding layoutSort,
        @NonNull RecyclerView recyclerView,
        @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.layoutAbnormal = layoutAbnormal;
    this.layoutBottomTip = layoutBottomTip;
    this.layoutEmptyStock = layoutEmptyStock;
    this.layoutSort = layoutSort;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
}

@Override
@NonNull
public SmartRefreshLayout getRoot() {
    return rootView;
}

@NonNull
public static WatchStockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static WatchStockListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only contributes layout params; parent must be
    // non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(AppResources.LayoutRes.layout_watch_stock_list, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static WatchStockListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run in a fixed order (layout_abnormal, layout_bottom_tip, layout_empty_stock,
    // layout_sort, recycler_view), so when several views are missing, only the first one in that
    // order is reported.
    missingId: {
        id = AppResources.IdRes.layout_abnormal;
        View viewlayoutAbnormal = ViewBindings.findChildViewById(rootView, id);
        if (viewlayoutAbnormal == null) {
            break missingId;
        }
        AbnormalListBinding layoutAbnormal = AbnormalListBinding.bind(viewlayoutAbnormal);

        id = AppResources.IdRes.layout_bottom_tip;
        View viewlayoutBottomTip = ViewBindings.findChildViewById(rootView, id);
        if (viewlayoutBottomTip == null) {
            break missingId;
        }
        TipBottomLayoutBinding layoutBottomTip = TipBottomLayoutBinding.bind(viewlayoutBottomTip);

        id = AppResources.IdRes.layout_empty_stock;
        View viewlayoutEmptyStock = ViewBindings.findChildViewById(rootView, id);
        if (viewlayoutEmptyStock == null) {
            break missingId;
        }
        EmptyStockListBinding layoutEmptyStock = EmptyStockListBinding.bind(viewlayoutEmptyStock);

        id = AppResources.IdRes.layout_sort;
        View viewlayoutSort = ViewBindings.findChildViewById(rootView, id);
        if (viewlayoutSort == null) {
            break missingId;
        }
        SortWatchStockListBinding layoutSort = SortWatchStockListBinding.bind(viewlayoutSort);

        id = AppResources.IdRes.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            break missingId;
        }

        // The cast assumes the inflated root is a SmartRefreshLayout; any other root type throws a
        // ClassCastException here rather than the missing-view exception.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

        return new WatchStockListBinding(refreshLayout, layoutAbnormal,
                layoutBottomTip, layoutEmptyStock, layoutSort, recyclerView, refreshLayout);
    }
    // Reached only through a break, when id holds the value assigned just before the failed
    // lookup; for example, it is recycler_view if that was the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
