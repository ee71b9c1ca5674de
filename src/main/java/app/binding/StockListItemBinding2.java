/*
 * Binds one list row whose LinearLayout root holds code and name text, IPO and latest prices,
 * gains figures, a date, a rise-and-fall rate, a CHScrollView and an expand view. inflate builds
 * the row from list_item_stock_listed and passes the root to bind. bind looks up ten children by
 * ID in a fixed order, casts the root as rootLayout, and builds the binding only when every lookup
 * succeeds. Otherwise it throws with the resource name of the first missing ID.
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

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.quotation.CHScrollView;

/**
 * 新股列表项
 */
public final class StockListItemBinding2 implements ViewBinding {
    /**
     * Returned by getRoot; rootLayout refers to this same LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView accumulatedGains;

    @NonNull
    public final TextView date;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView firstDayGains;

    @NonNull
    public final TextView priceIpo;

    @NonNull
    public final TextView priceLasted;

    @NonNull
    public final TextView riseAndFallRate;

    @NonNull
    public final CHScrollView scroll;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvName;

    /**
     * Typed as a plain View, so the lookup accepts any view class that carries the view_expand ID.
     */
    @NonNull
    public final View viewExpand;

    /**
     * Parameter order differs from field order: rootLayout comes after scroll, not third. Eight
     * arguments are TextViews, so bind must pass them in exactly this order. A swap still compiles
     * and would quietly put views in the wrong fields.
     */
    private StockListItemBinding2(@NonNull LinearLayout rootView,
            @NonNull TextView accumulatedGains, @NonNull TextView date,
            @NonNull TextView firstDayGains, @NonNull TextView priceIpo,
            @NonNull TextView priceLasted, @NonNull TextView riseAndFallRate,
            @NonNull CHScrollView scroll, @NonNull LinearLayout rootLayout,
            @NonNull TextView tvCode, @NonNull TextView tvName, @NonNull View viewExpand) {
        this.rootView = rootView;
        this.accumulatedGains = accumulatedGains;
        this.date = date;
        this.firstDayGains = firstDayGains;
        this.priceIpo = priceIpo;
        this.priceLasted = priceLasted;
        this.riseAndFallRate = riseAndFallRate;
        this.scroll = scroll;
        this.rootLayout = rootLayout;
        this.tvCode = tvCode;
        this.tvName = tvName;
        this.viewExpand = viewExpand;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockListItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockListItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the row root, so bind can cast it; parent
        // still supplies layout parameters.
        View root = inflater.inflate(AppResources.LayoutRes.list_item_stock_listed, parent, false);
        // A true attachToParent needs a non-null parent; otherwise this throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockListItemBinding2 bind(@NonNull View rootView) {
        int id;
        // No explicit break is used. Any null result falls through the nested ifs to the throw,
        // with id left on the ID that failed.
        missingId: {
            id = AppResources.IdRes.item_accumulated_gains;
            TextView accumulatedGains = ViewBindings.findChildViewById(rootView, id);
            if (accumulatedGains != null) {
                id = AppResources.IdRes.item_date;
                TextView date = ViewBindings.findChildViewById(rootView, id);
                if (date != null) {
                    id = AppResources.IdRes.item_firstday_gains;
                    TextView firstDayGains = ViewBindings.findChildViewById(rootView, id);
                    if (firstDayGains != null) {
                        id = AppResources.IdRes.item_price_ipo;
                        TextView priceIpo = ViewBindings.findChildViewById(rootView, id);
                        if (priceIpo != null) {
                            id = AppResources.IdRes.item_price_lasted;
                            TextView priceLasted = ViewBindings.findChildViewById(rootView, id);
                            if (priceLasted != null) {
                                id = AppResources.IdRes.item_riseAndFallRate;
                                TextView riseAndFallRate = ViewBindings.findChildViewById(rootView, id);
                                if (riseAndFallRate != null) {
                                    id = AppResources.IdRes.item_scroll;
                                    // The result is cast at this assignment. A view under
                                    // item_scroll that is not a CHScrollView therefore fails with
                                    // a ClassCastException, not the missing-view exception.
                                    CHScrollView scroll = ViewBindings.findChildViewById(rootView, id);
                                    if (scroll != null) {
                                        // The root is cast here rather than found by ID, because
                                        // the lookups search only its children.
                                        LinearLayout rootLayout = (LinearLayout) rootView;

                                        id = AppResources.IdRes.tv_code;
                                        TextView tvCode = ViewBindings.findChildViewById(rootView, id);
                                        if (tvCode != null) {
                                            id = AppResources.IdRes.tv_name;
                                            TextView tvName = ViewBindings.findChildViewById(rootView, id);
                                            if (tvName != null) {
                                                id = AppResources.IdRes.view_expand;
                                                View viewExpand = ViewBindings.findChildViewById(rootView, id);
                                                if (viewExpand != null) {
                                                    // Arguments follow the constructor's order, with
                                                    // rootLayout placed between scroll and tvCode.
                                                    return new StockListItemBinding2((LinearLayout) rootView,
                                                            accumulatedGains,
                                                            date,
                                                            firstDayGains,
                                                            priceIpo,
                                                            priceLasted,
                                                            riseAndFallRate,
                                                            scroll,
                                                            rootLayout,
                                                            tvCode,
                                                            tvName,
                                                            viewExpand);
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
        // Example: if the first six lookups succeed but item_scroll is absent, id equals that ID
        // and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
