/*
 * Wraps a LinearLayout root with eight required children, two LinearLayouts and six TextViews
 * whose names pair them as buy and sell, and exposes each one as a typed final field. inflate
 * builds R.layout.item_handicap_new and hands the root to bind. bind finds the children one by one
 * in a fixed order. It constructs the binding only after all eight lookups succeed, and otherwise
 * it throws on the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHandicapNewBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;
    @androidx.annotation.NonNull
    public final LinearLayout layoutBuy;
    @androidx.annotation.NonNull
    public final LinearLayout layoutSell;
    @androidx.annotation.NonNull
    public final TextView tvAmountBuy;
    @androidx.annotation.NonNull
    public final TextView tvAmountSell;
    @androidx.annotation.NonNull
    public final TextView tvPositionBuy;
    @androidx.annotation.NonNull
    public final TextView tvPositionSell;
    @androidx.annotation.NonNull
    public final TextView tvPriceBuy;
    @androidx.annotation.NonNull
    public final TextView tvPriceSell;
    /**
     * Private, and the parameter order must match the call in bind, because the six text views
     * share one type and swapping two of them would still compile but wire the wrong views.
     */
    private ItemHandicapNewBinding(@androidx.annotation.NonNull LinearLayout root, @androidx.annotation.NonNull LinearLayout layoutBuy, @androidx.annotation.NonNull LinearLayout layoutSell, @androidx.annotation.NonNull TextView tvAmountBuy, @androidx.annotation.NonNull TextView tvAmountSell, @androidx.annotation.NonNull TextView tvPositionBuy, @androidx.annotation.NonNull TextView tvPositionSell, @androidx.annotation.NonNull TextView tvPriceBuy, @androidx.annotation.NonNull TextView tvPriceSell) {
        this.root = root;
        this.layoutBuy = layoutBuy;
        this.layoutSell = layoutSell;
        this.tvAmountBuy = tvAmountBuy;
        this.tvAmountSell = tvAmountSell;
        this.tvPositionBuy = tvPositionBuy;
        this.tvPositionSell = tvPositionSell;
        this.tvPriceBuy = tvPriceBuy;
        this.tvPriceSell = tvPriceSell;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static ItemHandicapNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // A null parent means the row is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemHandicapNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflated row itself is returned rather than parent, while a
        // non-null parent can still supply layout params.
        View root = inflater.inflate(R.layout.item_handicap_new, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemHandicapNewBinding bind(@androidx.annotation.NonNull View view) {
        int id;
        // Ids are checked in the order layout_buy, layout_sell, tv_amount_buy, tv_amount_sell,
        // tv_positon_buy, tv_positon_sell, tv_price_buy, tv_price_sell; for example, if both
        // tv_amount_sell and tv_price_buy are absent, checking stops at tv_amount_sell and only
        // that id is reported.
        missingId: {
            id = R.id.layout_buy;
            LinearLayout layoutBuy = ViewBindings.findChildViewById(view, id);
            if (layoutBuy != null) {
                id = R.id.layout_sell;
                LinearLayout layoutSell = ViewBindings.findChildViewById(view, id);
                if (layoutSell != null) {
                    id = R.id.tv_amount_buy;
                    TextView tvAmountBuy = ViewBindings.findChildViewById(view, id);
                    if (tvAmountBuy != null) {
                        id = R.id.tv_amount_sell;
                        TextView tvAmountSell = ViewBindings.findChildViewById(view, id);
                        if (tvAmountSell != null) {
                            // The id is spelled tv_positon_buy while the field is tvPositionBuy,
                            // so the layout must use exactly this id, and renaming the id in
                            // either place breaks the lookup.
                            id = R.id.tv_positon_buy;
                            TextView tvPositionBuy = ViewBindings.findChildViewById(view, id);
                            if (tvPositionBuy != null) {
                                // The sell-side id has the same spelling as the buy-side id above
                                // it.
                                id = R.id.tv_positon_sell;
                                TextView tvPositionSell = ViewBindings.findChildViewById(view, id);
                                if (tvPositionSell != null) {
                                    id = R.id.tv_price_buy;
                                    TextView tvPriceBuy = ViewBindings.findChildViewById(view, id);
                                    if (tvPriceBuy != null) {
                                        id = R.id.tv_price_sell;
                                        TextView tvPriceSell = ViewBindings.findChildViewById(view, id);
                                        if (tvPriceSell != null) {
                                            // The argument order here decides which view each
                                            // field holds, and the root cast throws
                                            // ClassCastException if the view is not a
                                            // LinearLayout.
                                            return new ItemHandicapNewBinding((LinearLayout) view, layoutBuy, layoutSell, tvAmountBuy, tvAmountSell, tvPositionBuy, tvPositionSell, tvPriceBuy, tvPriceSell);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the id of the failed lookup, which getResourceName expands into the full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
