/*
 * Binds the internal fund transfer confirmation layout: four CommonLineLayout rows for amount,
 * currency, from and to, plus an included bottom section that gets its own LayoutBottomBinding.
 * inflate creates the tree and bind resolves the rows by id. For the bottom section, bind finds
 * the included root and delegates to LayoutBottomBinding.bind, storing the nested binding rather
 * than the raw view. Any absent id ends in a NullPointerException that names it.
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

import com.base.view.CommonLineLayout;
import com.ixsaren.jcstock.AppResources;

public final class FragmentInternalFundTransferConfirmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonLineLayout layoutAmount;

    /**
     * This is a nested binding, not a view; its root is the view found under layout_bottom, and
     * that section's children are reached through it.
     */
    @NonNull
    public final LayoutBottomBinding bottom;

    @NonNull
    public final CommonLineLayout layoutCurrency;

    @NonNull
    public final CommonLineLayout layoutFrom;

    @NonNull
    public final CommonLineLayout layoutTo;

    private FragmentInternalFundTransferConfirmBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonLineLayout layoutAmount, @NonNull LayoutBottomBinding bottom,
            @NonNull CommonLineLayout layoutCurrency, @NonNull CommonLineLayout layoutFrom,
            @NonNull CommonLineLayout layoutTo) {
        this.rootView = rootView;
        this.layoutAmount = layoutAmount;
        this.bottom = bottom;
        this.layoutCurrency = layoutCurrency;
        this.layoutFrom = layoutFrom;
        this.layoutTo = layoutTo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInternalFundTransferConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInternalFundTransferConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching so that parent only supplies LayoutParams;
        // attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(AppResources.LayoutRes.fragment_internal_fund_transfer_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInternalFundTransferConfirmBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing child view.
        missingId: {
            id = AppResources.IdRes.layout_amount;
            CommonLineLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
            if (layoutAmount == null) {
                break missingId;
            }

            // The included layout's root carries the layout_bottom id, so it is fetched as a plain
            // View and checked for null before being handed on.
            id = AppResources.IdRes.layout_bottom;
            View layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }
            // The nested binding is built before currency, from and to are checked, so it has
            // already run when one of those turns out absent, and any exception it throws surfaces
            // before theirs.
            LayoutBottomBinding bottom = LayoutBottomBinding.bind(layoutBottom);

            id = AppResources.IdRes.layout_currency;
            CommonLineLayout layoutCurrency = ViewBindings.findChildViewById(rootView, id);
            if (layoutCurrency == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_from;
            CommonLineLayout layoutFrom = ViewBindings.findChildViewById(rootView, id);
            if (layoutFrom == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_to;
            CommonLineLayout layoutTo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTo == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only after every lookup, so a root of another type
            // passes the lookups and then throws ClassCastException.
            return new FragmentInternalFundTransferConfirmBinding((ConstraintLayout) rootView, layoutAmount, bottom,
                    layoutCurrency, layoutFrom, layoutTo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
