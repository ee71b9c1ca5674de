/*
 * Holds a ConstraintLayout root and nine required children: six TextViews and three plain Views.
 * Callers get an instance either from an inflate overload, which inflates a fresh tree and then
 * delegates, or from bind on an existing tree. bind resolves all nine children in a fixed order
 * before it constructs anything, so a returned binding has every field set. The first child it
 * fails to find ends the call with a NullPointerException carrying that child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class ExchangeCurrencyTipBinding implements ViewBinding {
    /**
     * Not a lookup result: it is the view given to bind, cast to ConstraintLayout when the binding
     * is built.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView tvInMoney;

    @NonNull
    public final TextView tvInName;

    @NonNull
    public final TextView tvOutMoney;

    @NonNull
    public final TextView tvOutName;

    @NonNull
    public final TextView tvRate;

    @NonNull
    public final TextView tvTips;

    /**
     * The three divider fields are typed as plain View, so whatever view class sits at those ids
     * binds without a narrower type being required.
     */
    @NonNull
    public final View viewDividerLine1;

    @NonNull
    public final View viewDividerLine2;

    @NonNull
    public final View viewDividerLine3;

    private ExchangeCurrencyTipBinding(@NonNull ConstraintLayout root, @NonNull TextView tvInMoney,
            @NonNull TextView tvInName, @NonNull TextView tvOutMoney,
            @NonNull TextView tvOutName, @NonNull TextView tvRate, @NonNull TextView tvTips,
            @NonNull View viewDividerLine1, @NonNull View viewDividerLine2,
            @NonNull View viewDividerLine3) {
        this.root = root;
        this.tvInMoney = tvInMoney;
        this.tvInName = tvInName;
        this.tvOutMoney = tvOutMoney;
        this.tvOutName = tvOutName;
        this.tvRate = tvRate;
        this.tvTips = tvTips;
        this.viewDividerLine1 = viewDividerLine1;
        this.viewDividerLine2 = viewDividerLine2;
        this.viewDividerLine3 = viewDividerLine3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ExchangeCurrencyTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExchangeCurrencyTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the return value is the inflated root; parent, if
        // given, only supplies layout params. attachToParent must be false when parent is null, or
        // addView throws.
        View root = inflater.inflate(R.layout.dialog_layout_exchange_currency_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The tree goes through bind whether or not it was attached, so a missing child fails the
        // same way on either path.
        return bind(root);
    }

    @NonNull
    public static ExchangeCurrencyTipBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, id holds its resource id.
        int id;
        missingId: {
            id = R.id.tv_in_money;
            TextView tvInMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvInMoney == null) {
                break missingId;
            }

            id = R.id.tv_in_name;
            TextView tvInName = ViewBindings.findChildViewById(rootView, id);
            if (tvInName == null) {
                break missingId;
            }

            id = R.id.tv_out_money;
            TextView tvOutMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvOutMoney == null) {
                break missingId;
            }

            id = R.id.tv_out_name;
            TextView tvOutName = ViewBindings.findChildViewById(rootView, id);
            if (tvOutName == null) {
                break missingId;
            }

            id = R.id.tv_rate;
            TextView tvRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.view_divider_line_1;
            View viewDividerLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewDividerLine1 == null) {
                break missingId;
            }

            id = R.id.view_divider_line_2;
            View viewDividerLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewDividerLine2 == null) {
                break missingId;
            }

            id = R.id.view_divider_line_3;
            View viewDividerLine3 = ViewBindings.findChildViewById(rootView, id);
            if (viewDividerLine3 == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all nine children are found, so a wrong
            // root type surfaces as ClassCastException only when no child is missing.
            return new ExchangeCurrencyTipBinding((ConstraintLayout) rootView, tvInMoney, tvInName,
                    tvOutMoney, tvOutName, tvRate, tvTips, viewDividerLine1, viewDividerLine2,
                    viewDividerLine3);
        }
        // Only a break from the block gets here. If tv_rate is missing, for example, id holds that
        // resource, and tv_tips and the three dividers are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
