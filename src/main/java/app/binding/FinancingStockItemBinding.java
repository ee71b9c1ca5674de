/*
 * Binds the list_item_financingstock row layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up seven child views by id and keeps them, with the root, in
 * a holder of final fields. The root LinearLayout fills both rootView and contentLayout, so those
 * two fields hold the same object. Callers either inflate a new tree or call bind on a view
 * already inflated from this layout.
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
import com.ixsaren.jcstock.quotation.CHScrollView;
import com.ixsaren.jcstock.view.StockMarketTipView;

// Source: res/layout/list_item_financingstock.xml
public final class FinancingStockItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind passes the same cast root here and to contentLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final CHScrollView scrollView;

    @NonNull
    public final StockMarketTipView marketTipView;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView itemLastPrice;

    @NonNull
    public final TextView itemMortgageRate;

    @NonNull
    public final AppCompatTextView itemRiseAndFallRate;

    private FinancingStockItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull CHScrollView scrollView,
            @NonNull StockMarketTipView marketTipView, @NonNull TextView tvCode,
            @NonNull TextView tvName, @NonNull TextView itemLastPrice,
            @NonNull TextView itemMortgageRate, @NonNull AppCompatTextView itemRiseAndFallRate) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.marketTipView = marketTipView;
        this.tvCode = tvCode;
        this.tvName = tvName;
        this.itemLastPrice = itemLastPrice;
        this.itemMortgageRate = itemMortgageRate;
        this.itemRiseAndFallRate = itemRiseAndFallRate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no container to apply to, and
     * the root is left unattached.
     */
    @NonNull
    public static FinancingStockItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FinancingStockItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but the inflater's attach flag stays false, so the parent supplies
        // layout params and this method decides whether to attach. parent must be non-null when
        // attachToParent is true, because addView is called on it.
        View root = inflater.inflate(AppResources.LayoutRes.list_item_financingstock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FinancingStockItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the id of the first view
        // not found. For example, if item_lastPx is found but item_mortgage_rate is not, the
        // message names item_mortgage_rate and the later ids are never searched.
        int id;
        missingId: {
            id = AppResources.IdRes.item_lastPx;
            TextView itemLastPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemLastPrice == null) {
                break missingId;
            }

            id = AppResources.IdRes.item_mortgage_rate;
            TextView itemMortgageRate = ViewBindings.findChildViewById(rootView, id);
            if (itemMortgageRate == null) {
                break missingId;
            }

            id = AppResources.IdRes.item_riseAndFallRate;
            // Each assignment throws ClassCastException if the view with this id has another type. A
            // missing view gives the NullPointerException below instead.
            AppCompatTextView itemRiseAndFallRate = ViewBindings.findChildViewById(rootView, id);
            if (itemRiseAndFallRate == null) {
                break missingId;
            }

            id = AppResources.IdRes.item_scroll;
            CHScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout. The cast sits between the lookups, so a root
            // of another type throws ClassCastException only once the four lookups above have
            // succeeded.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = AppResources.IdRes.market_tip;
            StockMarketTipView marketTipView = ViewBindings.findChildViewById(rootView, id);
            if (marketTipView == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_code;
            TextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The same root object fills both the rootView and contentLayout parameters.
            return new FinancingStockItemBinding(contentLayout, contentLayout, scrollView,
                    marketTipView, tvCode, tvName, itemLastPrice, itemMortgageRate,
                    itemRiseAndFallRate);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
