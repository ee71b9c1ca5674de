/*
 * Assembles the new stock view screen from three included sections, bottom, list and title, each
 * bound by its own binding class. bind finds each section's container by id, wraps it at once, and
 * constructs this binding only after all three succeed. The ConstraintLayout root is exposed
 * through getRoot. The inflate methods produce the tree and leave all lookup work to bind.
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

import com.ixsaren.jcstock.AppResources;

public final class StockViewNew2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * These fields hold nested bindings, not views; the sections' views are reached through these
     * objects.
     */
    @NonNull
    public final StockViewBottomBinding layoutBottom;
    @NonNull
    public final StockViewNewListBinding layoutList;
    @NonNull
    public final StockViewTitleBinding layoutTitle;
    private StockViewNew2Binding(@NonNull ConstraintLayout rootView, @NonNull StockViewBottomBinding layoutBottom, @NonNull StockViewNewListBinding layoutList, @NonNull StockViewTitleBinding layoutTitle) {
        this.rootView = rootView;
        this.layoutBottom = layoutBottom;
        this.layoutList = layoutList;
        this.layoutTitle = layoutTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StockViewNew2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockViewNew2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so bind receives the layout root; a true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.activity_stock_view_new2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockViewNew2Binding bind(@NonNull View rootView) {
        int id = AppResources.IdRes.layout_bottom;
        View layoutBottom = ViewBindings.findChildViewById(rootView, id);
        if (layoutBottom != null) {
            // Each nested bind runs before the next container is looked up, so any exception from
            // a section's own bind is raised before later sections are checked.
            StockViewBottomBinding bottomBinding = StockViewBottomBinding.bind(layoutBottom);
            id = AppResources.IdRes.layout_list;
            View layoutList = ViewBindings.findChildViewById(rootView, id);
            if (layoutList != null) {
                StockViewNewListBinding listBinding = StockViewNewListBinding.bind(layoutList);
                id = AppResources.IdRes.layout_title;
                View layoutTitle = ViewBindings.findChildViewById(rootView, id);
                if (layoutTitle != null) {
                    StockViewTitleBinding titleBinding = StockViewTitleBinding.bind(layoutTitle);
                    // The cast throws ClassCastException unless the layout root is a
                    // ConstraintLayout.
                    return new StockViewNew2Binding((ConstraintLayout) rootView, bottomBinding, listBinding, titleBinding);
                }
            }
        }
        // id holds the container whose lookup failed: layout_bottom, layout_list or layout_title.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
