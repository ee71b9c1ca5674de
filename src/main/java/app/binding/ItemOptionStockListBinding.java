/*
 * Wraps a LinearLayout root with nine required children, four LinearLayouts, four TextViews and
 * one AppCompatTextView, and exposes each as a typed final field. inflate builds
 * R.layout.item_option_stock_list and passes the root to bind, and callers holding an inflated
 * view can call bind directly. bind resolves the children in a fixed order and builds the binding
 * only when all nine are found. A missing child makes bind throw an exception naming the first
 * absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixsaren.jcstock.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOptionStockListBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;
    @androidx.annotation.NonNull
    public final LinearLayout header;
    @androidx.annotation.NonNull
    public final LinearLayout llName;
    @androidx.annotation.NonNull
    public final LinearLayout llRiseFallRate;
    @androidx.annotation.NonNull
    public final LinearLayout llRiseFallValue;
    @androidx.annotation.NonNull
    public final TextView tvCode;
    /**
     * The field name is tvLastprice, matching the id tv_lastprice used in bind.
     */
    @androidx.annotation.NonNull
    public final TextView tvLastprice;
    @androidx.annotation.NonNull
    public final TextView tvName;
    @androidx.annotation.NonNull
    public final AppCompatTextView tvRiseFallRate;
    @androidx.annotation.NonNull
    public final TextView tvRiseFallValue;
    /**
     * Private, and the parameter order must match the call in bind; several parameters share a
     * type, so a swapped argument would compile but bind the wrong view.
     */
    private ItemOptionStockListBinding(@androidx.annotation.NonNull LinearLayout root, @androidx.annotation.NonNull LinearLayout header, @androidx.annotation.NonNull LinearLayout llName, @androidx.annotation.NonNull LinearLayout llRiseFallRate, @androidx.annotation.NonNull LinearLayout llRiseFallValue, @androidx.annotation.NonNull TextView tvCode, @androidx.annotation.NonNull TextView tvLastprice, @androidx.annotation.NonNull TextView tvName, @androidx.annotation.NonNull AppCompatTextView tvRiseFallRate, @androidx.annotation.NonNull TextView tvRiseFallValue) {
        this.root = root;
        this.header = header;
        this.llName = llName;
        this.llRiseFallRate = llRiseFallRate;
        this.llRiseFallValue = llRiseFallValue;
        this.tvCode = tvCode;
        this.tvLastprice = tvLastprice;
        this.tvName = tvName;
        this.tvRiseFallRate = tvRiseFallRate;
        this.tvRiseFallValue = tvRiseFallValue;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static ItemOptionStockListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the row is not attached and receives no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemOptionStockListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated row itself, which bind needs, while a
        // non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_option_stock_list, parent,
                false);
        // parent must be non-null when this flag is true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemOptionStockListBinding bind(@androidx.annotation.NonNull View view) {
        int id;
        // Ids are checked in the order header, ll_name, ll_rise_fall_rate, ll_rise_fall_value,
        // tv_code, tv_lastprice, tv_name, tv_rise_fall_rate, tv_rise_fall_value; for example, if
        // tv_code is missing, the lookups for the four later ids never run.
        missingId: {
            // Despite its name, header is looked up as a child id below the root, so the layout
            // must contain a descendant with this id.
            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(view, id);
            if (header != null) {
                id = R.id.ll_name;
                LinearLayout llName = ViewBindings.findChildViewById(view, id);
                if (llName != null) {
                    id = R.id.ll_rise_fall_rate;
                    LinearLayout llRiseFallRate = ViewBindings.findChildViewById(view, id);
                    if (llRiseFallRate != null) {
                        id = R.id.ll_rise_fall_value;
                        LinearLayout llRiseFallValue = ViewBindings.findChildViewById(view, id);
                        if (llRiseFallValue != null) {
                            id = R.id.tv_code;
                            TextView tvCode = ViewBindings.findChildViewById(view, id);
                            if (tvCode != null) {
                                id = R.id.tv_lastprice;
                                TextView tvLastprice = ViewBindings.findChildViewById(view, id);
                                if (tvLastprice != null) {
                                    id = R.id.tv_name;
                                    TextView tvName = ViewBindings.findChildViewById(view, id);
                                    if (tvName != null) {
                                        id = R.id.tv_rise_fall_rate;
                                        // The result is cast to AppCompatTextView, so if the view
                                        // with this id is a plain TextView of another class,
                                        // assignment throws ClassCastException.
                                        AppCompatTextView tvRiseFallRate = ViewBindings.findChildViewById(view, id);
                                        if (tvRiseFallRate != null) {
                                            id = R.id.tv_rise_fall_value;
                                            TextView tvRiseFallValue = ViewBindings.findChildViewById(view, id);
                                            if (tvRiseFallValue != null) {
                                                // Throws ClassCastException if the view passed in is
                                                // not a LinearLayout.
                                                return new ItemOptionStockListBinding((LinearLayout) view, header, llName, llRiseFallRate, llRiseFallValue, tvCode, tvLastprice, tvName, tvRiseFallRate, tvRiseFallValue);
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
        // Reached only after a null lookup; id holds that lookup's id, which names the missing
        // child in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
