/*
 * Binds one list row laid out in a LinearLayout and exposes its seven child views as fields.
 * inflate builds the row from its layout resource, optionally attaching it to a parent, and calls
 * bind. bind looks up each layoutliststockorder_item_ id in turn, and either returns the filled
 * instance or throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.BorderTextView;

public final class StockOrderListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout extraOrder;

    @NonNull
    public final TextView code;

    @NonNull
    public final TextView extraOrderText;

    /**
     * Typed as BorderTextView, so the view under the _tv_limit id must be that class or a subclass
     * for bind to succeed.
     */
    @NonNull
    public final BorderTextView limit;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView price;

    /**
     * Declared as AppCompatTextView rather than TextView, so the layout's view under _tv_pricerate
     * must be that class or a subclass of it.
     */
    @NonNull
    public final AppCompatTextView priceRate;

    private StockOrderListItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout extraOrder,
            @NonNull TextView code, @NonNull TextView extraOrderText, @NonNull BorderTextView limit,
            @NonNull TextView name, @NonNull TextView price, @NonNull AppCompatTextView priceRate) {
        this.root = root;
        this.extraOrder = extraOrder;
        this.code = code;
        this.extraOrderText = extraOrderText;
        this.limit = limit;
        this.name = name;
        this.price = price;
        this.priceRate = priceRate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static StockOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the row stays detached, and the layout params
        // declared for its root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the row root, which bind needs;
        // attaching, when requested, happens through addView and requires a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.layout_list_stock_order_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockOrderListItemBinding bind(@NonNull View rootView) {
        // On the first missing child the block is left with that child's id in "id".
        int id;
        // Order matters only for the error message. With _tv_name and _tv_price both absent,
        // _tv_name is checked first, so it is the id that gets reported.
        missingId: {
            id = AppResources.IdRes.layoutliststockorder_item_ll_extraorder;
            LinearLayout extraOrder = ViewBindings.findChildViewById(rootView, id);
            if (extraOrder == null) {
                break missingId;
            }

            id = AppResources.IdRes.layoutliststockorder_item_tv_code;
            TextView code = ViewBindings.findChildViewById(rootView, id);
            if (code == null) {
                break missingId;
            }

            id = AppResources.IdRes.layoutliststockorder_item_tv_extraorder;
            TextView extraOrderText = ViewBindings.findChildViewById(rootView, id);
            if (extraOrderText == null) {
                break missingId;
            }

            id = AppResources.IdRes.layoutliststockorder_item_tv_limit;
            BorderTextView limit = ViewBindings.findChildViewById(rootView, id);
            if (limit == null) {
                break missingId;
            }

            id = AppResources.IdRes.layoutliststockorder_item_tv_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = AppResources.IdRes.layoutliststockorder_item_tv_price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = AppResources.IdRes.layoutliststockorder_item_tv_pricerate;
            AppCompatTextView priceRate = ViewBindings.findChildViewById(rootView, id);
            if (priceRate == null) {
                break missingId;
            }

            // The root is cast after all seven lookups, so a root that is not a LinearLayout
            // throws a ClassCastException instead of the missing-view exception.
            return new StockOrderListItemBinding((LinearLayout) rootView, extraOrder, code,
                    extraOrderText, limit, name, price, priceRate);
        }
        // Resolves the id left by the failed lookup to its full resource name, so the message
        // identifies the missing view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
