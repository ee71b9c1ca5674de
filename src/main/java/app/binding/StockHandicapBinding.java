/*
 * Binds a stock handicap panel: a LinearLayout root containing a ListViewWithMaxHeight that
 * callers reach through handicapList. The inflate paths and external callers all converge on bind,
 * which fails fast with a NullPointerException naming the resource when the list is missing and
 * otherwise returns an instance whose root and list are both non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.view.ListViewWithMaxHeight;

/** View binding for {@code layout/layout_stock_handicap.xml}. */
public final class StockHandicapBinding implements ViewBinding {
    @NonNull private final LinearLayout root;

    @NonNull public final ListViewWithMaxHeight handicapList;

    private StockHandicapBinding(
            @NonNull LinearLayout root,
            @NonNull ListViewWithMaxHeight handicapList) {
        this.root = root;
        this.handicapList = handicapList;
    }

    @NonNull
    public static StockHandicapBinding bind(@NonNull View view) {
        int id = R.id.lv_stock_handicap;
        // The local expects the custom ListViewWithMaxHeight. A plain ListView under this ID would
        // pass the lookup and then fail here with ClassCastException.
        ListViewWithMaxHeight handicapList = ViewBindings.findChildViewById(view, id);
        // getResourceName turns the numeric ID into its package:type/entry form, so the message
        // identifies lv_stock_handicap by name rather than by number.
        if (handicapList == null) { String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }

        return new StockHandicapBinding((LinearLayout) view, handicapList);
    }

    @NonNull
    public static StockHandicapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static StockHandicapBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_stock_handicap, parent, false);
        // Adding here rather than through inflate's attach flag keeps the inflated view as the
        // value passed to bind; with attachToRoot true, inflate would return the parent instead.
        if (attachToParent) { parent.addView(view); }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() { return root; }
}
