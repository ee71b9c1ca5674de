/*
 * Binds a list header whose LinearLayout root holds three sortable columns (name, oi, ratio), each
 * a LinearLayout wrapping a SortingTextView. inflate builds the tree detached from any parent and
 * hands its root to bind, which looks up six children by id in a fixed order. bind returns a
 * binding with every field set, or throws a NullPointerException naming the first id it did not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.view.SortingTextView;
import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OptionStockListHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the root itself, so this field and getRoot() are the same LinearLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout nameLayout;

    @NonNull
    public final LinearLayout oiLayout;

    @NonNull
    public final LinearLayout ratioLayout;

    @NonNull
    public final SortingTextView nameSortingText;

    @NonNull
    public final SortingTextView oiSortingText;

    @NonNull
    public final SortingTextView ratioSortingText;

    private OptionStockListHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rootLayout, @NonNull LinearLayout nameLayout,
            @NonNull LinearLayout oiLayout, @NonNull LinearLayout ratioLayout,
            @NonNull SortingTextView nameSortingText, @NonNull SortingTextView oiSortingText,
            @NonNull SortingTextView ratioSortingText) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.nameLayout = nameLayout;
        this.oiLayout = oiLayout;
        this.ratioLayout = ratioLayout;
        this.nameSortingText = nameSortingText;
        this.oiSortingText = oiSortingText;
        this.ratioSortingText = ratioSortingText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionStockListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Called with no parent, the root gets no container layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionStockListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the root is attached only through the
        // addView below, which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutRes.layout_option_stock_list_header2024, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionStockListHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A root that is not a LinearLayout fails this cast with ClassCastException before any
            // lookup.
            LinearLayout rootLayout = (LinearLayout) rootView;

            // Lookups run over the layouts first, then the text views. If ll_oi and tv_ratio were
            // both absent, id would hold ll_oi at the break and the message would name it.
            id = AppResources.IdRes.ll_name;
            LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_oi;
            LinearLayout oiLayout = ViewBindings.findChildViewById(rootView, id);
            if (oiLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_ratio;
            LinearLayout ratioLayout = ViewBindings.findChildViewById(rootView, id);
            if (ratioLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_name;
            SortingTextView nameSortingText = ViewBindings.findChildViewById(rootView, id);
            if (nameSortingText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_oi;
            SortingTextView oiSortingText = ViewBindings.findChildViewById(rootView, id);
            if (oiSortingText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_ratio;
            SortingTextView ratioSortingText = ViewBindings.findChildViewById(rootView, id);
            if (ratioSortingText == null) {
                break missingId;
            }

            return new OptionStockListHeaderBinding((LinearLayout) rootView, rootLayout, nameLayout,
                    oiLayout, ratioLayout, nameSortingText, oiSortingText, ratioSortingText);
        }
        // The numeric id is turned back into its resource name so the message identifies which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
