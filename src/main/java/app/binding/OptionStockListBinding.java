/*
 * Gives typed references to the views of the layout fragment_option_stock_list, whose root must be
 * a LinearLayout. inflate creates the tree and hands the root to bind, or bind is called on an
 * existing tree. bind looks up each child by id in a fixed order. Two of them are included
 * sub-layouts, and each is wrapped in its own binding class, so their inner views are reached
 * through layoutDelay and layoutHead. Any missing id stops binding with an exception naming that
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OptionStockListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout contentView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivClear;

    /**
     * Holds a whole binding rather than a view: bind finds the included layout's root by id and
     * passes it to MarketPromptBinding.bind.
     */
    @NonNull
    public final MarketPromptBinding layoutDelay;

    @NonNull
    public final OptionStockListHeaderBinding layoutHead;

    @NonNull
    public final LinearLayout llClear;

    /**
     * Declared as a ListView despite its name. The type in bind must match the layout's element,
     * or ClassCastException is thrown.
     */
    @NonNull
    public final ListView recyclerView;

    /**
     * Not found by id: this is the root view itself, cast in bind, so it and the private root
     * field refer to the same object.
     */
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final ImageView search;

    @NonNull
    public final LinearLayout searchBar;

    @NonNull
    public final LinearLayout title;

    /**
     * Called only from bind, after every child and nested binding has been made.
     */
    private OptionStockListBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout contentView, @NonNull EditText etSearch,
            @NonNull ImageView ivClear, @NonNull MarketPromptBinding layoutDelay,
            @NonNull OptionStockListHeaderBinding layoutHead, @NonNull LinearLayout llClear,
            @NonNull ListView recyclerView, @NonNull LinearLayout rootContainer,
            @NonNull ImageView search, @NonNull LinearLayout searchBar,
            @NonNull LinearLayout title) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.layoutDelay = layoutDelay;
        this.layoutHead = layoutHead;
        this.llClear = llClear;
        this.recyclerView = recyclerView;
        this.rootContainer = rootContainer;
        this.search = search;
        this.searchBar = searchBar;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent leaves the root detached and without parent-derived LayoutParams.
     */
    @NonNull
    public static OptionStockListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only for LayoutParams, with attaching left to addView.
     * attachToParent true requires a non-null parent.
     */
    @NonNull
    public static OptionStockListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutRes.fragment_option_stock_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A child of a different widget type than its variable fails with ClassCastException at the
     * assignment, because findChildViewById's return type is inferred from that variable.
     */
    @NonNull
    public static OptionStockListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        // id lives outside the labeled block so that, after a break, it still holds the failing id
        // for the message.
        missingId: {
            id = AppResources.IdRes.content_view;
            RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = AppResources.IdRes.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_clear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_delay;
            // Kept as a plain View because only the included layout's root is needed here; its
            // children are resolved by the nested bind call.
            View layoutDelay = ViewBindings.findChildViewById(rootView, id);
            if (layoutDelay == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so anything it throws propagates
            // before ll_clear and the later ids are checked.
            MarketPromptBinding binding_layoutDelay = MarketPromptBinding.bind(layoutDelay);

            id = AppResources.IdRes.layout_head;
            View layoutHead = ViewBindings.findChildViewById(rootView, id);
            if (layoutHead == null) {
                break missingId;
            }
            // Same pattern as layoutDelay: the included root is found first, then passed to the
            // header's own bind.
            OptionStockListHeaderBinding binding_layoutHead = OptionStockListHeaderBinding.bind(layoutHead);

            id = AppResources.IdRes.ll_clear;
            LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
            if (llClear == null) {
                break missingId;
            }

            id = AppResources.IdRes.recyclerView;
            ListView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // This cast comes after seven id checks. A non-LinearLayout root throws
            // ClassCastException here only if all of those passed.
            LinearLayout rootContainer = (LinearLayout) rootView;

            id = AppResources.IdRes.search;
            ImageView search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = AppResources.IdRes.search_bar;
            LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = AppResources.IdRes.title;
            LinearLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // binding_layoutDelay and binding_layoutHead, not the raw views, go into the fields,
            // so callers use the nested bindings.
            return new OptionStockListBinding((LinearLayout) rootView, contentView, etSearch, ivClear,
                    binding_layoutDelay, binding_layoutHead, llClear, recyclerView, rootContainer,
                    search, searchBar, title);
        }
        // Reached only via a break. getResourceName gives the package:type/name form of id, so the
        // message names the entry that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
