/*
 * Holds typed references to the views of the account assets layout, so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and hands the new root to
 * bind. bind finds every required child by ID, wraps the three divider includes in their own
 * NewDividerMargin20Binding, and passes the results to the private constructor. The references are
 * final and set once, so an instance describes exactly one view tree. Any absent view makes bind
 * throw instead of returning a partial object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

/**
 * Instances exist only through inflate or bind because the constructor is private, and every
 * public field is non-null once an instance exists.
 */
public final class AccountDetailAssetsBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind gets it by casting the view it was given, so it is the same object
     * the caller passed in.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * The three divider fields are nested bindings rather than raw views, so callers reach each
     * divider's own children through them.
     */
    @NonNull
    public final NewDividerMargin20Binding divideAssetsInTransit;

    @NonNull
    public final NewDividerMargin20Binding dividePositionLimit;

    @NonNull
    public final NewDividerMargin20Binding divideWithdraw;

    @NonNull
    public final ImageView currencyIcon;

    @NonNull
    public final ImageView positionLimitIcon;

    @NonNull
    public final LinearLayout layoutAssetsInTransit;

    @NonNull
    public final LinearLayout layoutCurrency;

    @NonNull
    public final LinearLayout layoutPositionLimit;

    @NonNull
    public final LinearLayout layoutWithdraw;

    @NonNull
    public final TextView textAssetsInTransit;

    @NonNull
    public final TextView textAvailableTransferMoney;

    @NonNull
    public final TextView textCurrency;

    @NonNull
    public final TextView textMarketValue;

    @NonNull
    public final TextView textMaxCreditValue;

    @NonNull
    public final TextView textPositionLimit;

    @NonNull
    public final TextView textTotalAsset;

    @NonNull
    public final TextView textTotalFrozen;

    /**
     * Stores views that are already found and does no lookups or checks of its own, so bind must
     * verify every argument first.
     */
    private AccountDetailAssetsBinding(@NonNull LinearLayout root,
            @NonNull NewDividerMargin20Binding divideAssetsInTransit,
            @NonNull NewDividerMargin20Binding dividePositionLimit,
            @NonNull NewDividerMargin20Binding divideWithdraw, @NonNull ImageView currencyIcon,
            @NonNull ImageView positionLimitIcon, @NonNull LinearLayout layoutAssetsInTransit,
            @NonNull LinearLayout layoutCurrency, @NonNull LinearLayout layoutPositionLimit,
            @NonNull LinearLayout layoutWithdraw, @NonNull TextView textAssetsInTransit,
            @NonNull TextView textAvailableTransferMoney, @NonNull TextView textCurrency,
            @NonNull TextView textMarketValue, @NonNull TextView textMaxCreditValue,
            @NonNull TextView textPositionLimit, @NonNull TextView textTotalAsset,
            @NonNull TextView textTotalFrozen) {
        this.root = root;
        this.divideAssetsInTransit = divideAssetsInTransit;
        this.dividePositionLimit = dividePositionLimit;
        this.divideWithdraw = divideWithdraw;
        this.currencyIcon = currencyIcon;
        this.positionLimitIcon = positionLimitIcon;
        this.layoutAssetsInTransit = layoutAssetsInTransit;
        this.layoutCurrency = layoutCurrency;
        this.layoutPositionLimit = layoutPositionLimit;
        this.layoutWithdraw = layoutWithdraw;
        this.textAssetsInTransit = textAssetsInTransit;
        this.textAvailableTransferMoney = textAvailableTransferMoney;
        this.textCurrency = textCurrency;
        this.textMarketValue = textMarketValue;
        this.textMaxCreditValue = textMaxCreditValue;
        this.textPositionLimit = textPositionLimit;
        this.textTotalAsset = textTotalAsset;
        this.textTotalFrozen = textTotalFrozen;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent and without attaching, so no container supplies layout parameters
     * and the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static AccountDetailAssetsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountDetailAssetsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attachToParent is true, so the inflater returns the layout root
        // itself rather than the parent. The parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.layout_account_detail_assets, parent, false);
        // Attaching by hand keeps the root returned above as the view given to bind. If
        // attachToParent is true and parent is null, this throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountDetailAssetsBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when the block is left early it holds the ID of the first
        // missing view for the message below.
        int id;
        // A failed lookup leaves this labeled block in one of two ways: a break, or falling out of
        // the nested ifs for the three dividers. Both reach the throw after the block, while
        // success returns from inside it.
        missingId: {
            id = R.id.divide_assets_in_transit;
            // findChildViewById searches beneath rootView, so a view is found only if it is a
            // descendant with this ID.
            View divideAssetsInTransit = ViewBindings.findChildViewById(rootView, id);
            if (divideAssetsInTransit != null) {
                // Each divider is wrapped as soon as it is found, so its nested binding is built
                // before the remaining lookups run.
                NewDividerMargin20Binding binding__divide_assets_in_transit = NewDividerMargin20Binding.bind(divideAssetsInTransit);
                id = R.id.divide_position_limit;
                View dividePositionLimit = ViewBindings.findChildViewById(rootView, id);
                if (dividePositionLimit != null) {
                    NewDividerMargin20Binding binding__divide_position_limit = NewDividerMargin20Binding.bind(dividePositionLimit);
                    id = R.id.divide_withdraw;
                    View divideWithdraw = ViewBindings.findChildViewById(rootView, id);
                    if (divideWithdraw != null) {
                        NewDividerMargin20Binding binding__divide_withdraw = NewDividerMargin20Binding.bind(divideWithdraw);
                        // From here on, a miss breaks out directly, while the dividers above rely
                        // on their enclosing ifs to reach the same throw.
                        id = R.id.iv_currency;
                        ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
                        if (currencyIcon == null) {
                            break missingId;
                        }

                        id = R.id.iv_position_limit;
                        ImageView positionLimitIcon = ViewBindings.findChildViewById(rootView, id);
                        if (positionLimitIcon == null) {
                            break missingId;
                        }

                        id = R.id.layout_assets_in_transit;
                        LinearLayout layoutAssetsInTransit = ViewBindings.findChildViewById(rootView, id);
                        if (layoutAssetsInTransit == null) {
                            break missingId;
                        }

                        id = R.id.layout_currency;
                        LinearLayout layoutCurrency = ViewBindings.findChildViewById(rootView, id);
                        if (layoutCurrency == null) {
                            break missingId;
                        }

                        id = R.id.layout_position_limit;
                        LinearLayout layoutPositionLimit = ViewBindings.findChildViewById(rootView, id);
                        if (layoutPositionLimit == null) {
                            break missingId;
                        }

                        id = R.id.layout_withdraw;
                        LinearLayout layoutWithdraw = ViewBindings.findChildViewById(rootView, id);
                        if (layoutWithdraw == null) {
                            break missingId;
                        }

                        id = R.id.tv_assets_in_transit;
                        TextView textAssetsInTransit = ViewBindings.findChildViewById(rootView, id);
                        if (textAssetsInTransit == null) {
                            break missingId;
                        }

                        // The resource ID is spelled differently from the field name. Callers use
                        // the field name, but the ID must match the layout file.
                        id = R.id.tv_aviliable_transfer_money;
                        TextView textAvailableTransferMoney = ViewBindings.findChildViewById(rootView, id);
                        if (textAvailableTransferMoney == null) {
                            break missingId;
                        }

                        id = R.id.tv_currency;
                        TextView textCurrency = ViewBindings.findChildViewById(rootView, id);
                        if (textCurrency == null) {
                            break missingId;
                        }

                        id = R.id.tv_market_value;
                        TextView textMarketValue = ViewBindings.findChildViewById(rootView, id);
                        if (textMarketValue == null) {
                            break missingId;
                        }

                        id = R.id.tv_max_credit_value;
                        TextView textMaxCreditValue = ViewBindings.findChildViewById(rootView, id);
                        if (textMaxCreditValue == null) {
                            break missingId;
                        }

                        id = R.id.tv_position_limit;
                        TextView textPositionLimit = ViewBindings.findChildViewById(rootView, id);
                        if (textPositionLimit == null) {
                            break missingId;
                        }

                        id = R.id.tv_total_asset;
                        TextView textTotalAsset = ViewBindings.findChildViewById(rootView, id);
                        if (textTotalAsset == null) {
                            break missingId;
                        }

                        id = R.id.tv_total_frozen;
                        TextView textTotalFrozen = ViewBindings.findChildViewById(rootView, id);
                        if (textTotalFrozen == null) {
                            break missingId;
                        }

                        // The cast assumes the layout root is a LinearLayout. Any other root type
                        // throws ClassCastException here even though every child was found.
                        return new AccountDetailAssetsBinding((LinearLayout) rootView, binding__divide_assets_in_transit, binding__divide_position_limit, binding__divide_withdraw, currencyIcon, positionLimitIcon, layoutAssetsInTransit, layoutCurrency, layoutPositionLimit, layoutWithdraw, textAssetsInTransit, textAvailableTransferMoney, textCurrency, textMarketValue, textMaxCreditValue, textPositionLimit, textTotalAsset, textTotalFrozen);
                    }
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName turns the numeric ID into its
        // full resource name, so a missing currency icon is reported under its iv_currency entry.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is a plain NullPointerException, so code that wants to handle missing
        // views must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
