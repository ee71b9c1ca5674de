/*
 * Wraps the account detail layout's inflated view tree in one object: its root, three nested
 * section bindings and the due layout, so callers reach views without repeated lookups. Both
 * inflate overloads build the tree and hand its root to bind. bind looks each required child up by
 * id, stops at the first one missing, and only then calls the private constructor. The root view
 * is stored twice, as rootLayout behind getRoot and as the public container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding
 * 对应布局：res/layout/activity_account_detail2022.xml
 */
public final class AccountDetailBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the same object as container.
     */
    private final LinearLayout rootLayout;
    /**
     * Nested binding for the section with id layout_asset, built by that section's own bind so its
     * inner views are reached through this field; the buying power and each currency fields work
     * the same way.
     */
    public final AccountDetailAssetsBinding assetSection;
    public final AccountDetailBuyingPowerBinding buyingPowerSection;
    /**
     * A plain view rather than a nested binding; bind requires it to be a ConstraintLayout.
     */
    public final ConstraintLayout dueLayout;
    public final AccountDetailEachCurrencyBinding eachCurrencySection;
    public final LinearLayout container;

    private AccountDetailBinding(@NonNull LinearLayout rootLayout,
            @NonNull AccountDetailAssetsBinding assetSection,
            @NonNull AccountDetailBuyingPowerBinding buyingPowerSection,
            @NonNull ConstraintLayout dueLayout,
            @NonNull AccountDetailEachCurrencyBinding eachCurrencySection,
            @NonNull LinearLayout container) {
        this.rootLayout = rootLayout;
        this.assetSection = assetSection;
        this.buyingPowerSection = buyingPowerSection;
        this.dueLayout = dueLayout;
        this.eachCurrencySection = eachCurrencySection;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root can take layout params from it; the inflater's own
        // attach stays off because attaching is done in the next step.
        View root = inflater.inflate(com.ixsaren.jcstock.AppResources.LayoutRes.activity_account_detail2022, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountDetailBinding bind(@NonNull View rootView) {
        int id = com.ixsaren.jcstock.AppResources.IdRes.layout_asset;
        // Searches the views under rootView. A null result means the layout lacks this id, and
        // bind throws a NullPointerException naming the resource instead of returning a partly
        // filled binding.
        View assetView = ViewBindings.findChildViewById(rootView, id);
        final AccountDetailAssetsBinding assetSection;
        if (assetView != null) {
            assetSection = AccountDetailAssetsBinding.bind(assetView);
        } else {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = com.ixsaren.jcstock.AppResources.IdRes.layout_buying_power;
        View buyingPowerView = ViewBindings.findChildViewById(rootView, id);
        final AccountDetailBuyingPowerBinding buyingPowerSection;
        if (buyingPowerView != null) {
            buyingPowerSection = AccountDetailBuyingPowerBinding.bind(buyingPowerView);
        } else {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = com.ixsaren.jcstock.AppResources.IdRes.layout_due;
        // The lookup result is cast to the assigned type, so a view with this id that is not a
        // ConstraintLayout fails with a ClassCastException, not the missing-view error.
        ConstraintLayout dueLayout = ViewBindings.findChildViewById(rootView, id);
        if (dueLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = com.ixsaren.jcstock.AppResources.IdRes.layout_each_currency;
        View eachCurrencyView = ViewBindings.findChildViewById(rootView, id);
        final AccountDetailEachCurrencyBinding eachCurrencySection;
        if (eachCurrencyView != null) {
            eachCurrencySection = AccountDetailEachCurrencyBinding.bind(eachCurrencyView);
        } else {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The root itself serves as the container; a root that is not a LinearLayout throws
        // ClassCastException here, after all children were found.
        LinearLayout container = (LinearLayout) rootView;
        return new AccountDetailBinding((LinearLayout) rootView,
                assetSection,
                buyingPowerSection,
                dueLayout,
                eachCurrencySection,
                container);
    }
}
