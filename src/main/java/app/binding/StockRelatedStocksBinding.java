/*
 * Turns the layout_adapter_stock_related_stocks_recyclerview layout into a binding. The binding
 * holds its ConstraintLayout root and one WrapperRecyclerView2 found by id. Both inflate methods
 * pass the inflated root to bind, which throws a NullPointerException naming the id if that view
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.view.WrapperRecyclerView2;
import com.ixsaren.jcstock.AppResources;

public final class StockRelatedStocksBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WrapperRecyclerView2 recyclerView;

    private StockRelatedStocksBinding(@NonNull ConstraintLayout rootView,
        @NonNull WrapperRecyclerView2 recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockRelatedStocksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockRelatedStocksBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so bind searches the inflated root rather than the parent, and a given
        // parent only supplies layout params.
        View root = inflater.inflate(AppResources.LayoutRes.layout_adapter_stock_related_stocks_recyclerview, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockRelatedStocksBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // With a single lookup, a break can only leave id equal to recyclerView.
        missingId: {
            id = AppResources.IdRes.recyclerView;
            WrapperRecyclerView2 recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after the
            // lookup has succeeded.
            return new StockRelatedStocksBinding((ConstraintLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
