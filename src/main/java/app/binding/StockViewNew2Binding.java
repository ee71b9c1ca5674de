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

/**
 * Every field here is the binding of a nested layout; this class binds no plain widgets of its
 * own.
 */
public final class StockViewNew2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final StockViewBottomBinding layoutBottom;
    @NonNull
    public final StockViewNewListBinding layoutList;
    @NonNull
    public final StockViewTitleBinding layoutTitle;
    private StockViewNew2Binding(@NonNull ConstraintLayout rootView2, @NonNull StockViewBottomBinding layoutBottom2, @NonNull StockViewNewListBinding layoutList2, @NonNull StockViewTitleBinding layoutTitle2) {
        this.rootView = rootView2;
        this.layoutBottom = layoutBottom2;
        this.layoutList = layoutList2;
        this.layoutTitle = layoutTitle2;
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
        // Attaching happens only through addView, and only when attachToParent is true; a null
        // parent then throws.
        View root = inflater.inflate(AppResources.LayoutRes.activity_stock_view_new2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockViewNew2Binding bind(@NonNull View rootView2) {
        // The order is bottom, list, then title, and id follows each step, so the error names the
        // first nested root that is absent.
        int id = AppResources.IdRes.layout_bottom;
        View layoutBottom2 = ViewBindings.findChildViewById(rootView2, id);
        if (layoutBottom2 != null) {
            // Each nested bind runs right after its view is found, so a fault inside the bottom
            // layout is reported before the list or title are looked up.
            StockViewBottomBinding bind = StockViewBottomBinding.bind(layoutBottom2);
            id = AppResources.IdRes.layout_list;
            View layoutList2 = ViewBindings.findChildViewById(rootView2, id);
            if (layoutList2 != null) {
                StockViewNewListBinding bind2 = StockViewNewListBinding.bind(layoutList2);
                id = AppResources.IdRes.layout_title;
                View layoutTitle2 = ViewBindings.findChildViewById(rootView2, id);
                if (layoutTitle2 != null) {
                    StockViewTitleBinding bind3 = StockViewTitleBinding.bind(layoutTitle2);
                    // The root must be a ConstraintLayout, or this throws ClassCastException.
                    return new StockViewNew2Binding((ConstraintLayout) rootView2, bind, bind2, bind3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
