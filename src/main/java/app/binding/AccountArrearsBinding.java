/*
 * Gives typed, non-null references to the views of the layout activity_account_arrears2022, whose
 * root must be a LinearLayout. A caller either calls inflate, which inflates that layout and hands
 * the root to bind, or calls bind directly on a tree it already has. bind resolves each required
 * child by resource id and passes all of them to the private constructor, so a finished instance
 * never holds a null field. If a child is absent, bind throws an exception naming the first id it
 * could not find. Every field is final and set once, so an instance stays tied to one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountArrearsBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as layoutRoot, because bind passes the cast root
     * for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout btnDeposit;

    @NonNull
    public final LinearLayout btnExchange;

    /**
     * The HKD, RMB and USD groups each have a ConstraintLayout, a withdrawable LinearLayout and
     * two TextViews. bind checks all twelve of these separately, so a layout missing any single
     * one of them fails to bind.
     */
    @NonNull
    public final ConstraintLayout layoutHkd;

    @NonNull
    public final LinearLayout layoutHkdWithdrawable;

    @NonNull
    public final ConstraintLayout layoutRmb;

    @NonNull
    public final LinearLayout layoutRmbWithdrawable;

    @NonNull
    public final ConstraintLayout layoutUsd;

    @NonNull
    public final LinearLayout layoutUsdWithdrawable;

    @NonNull
    public final LinearLayout layoutWithdrawable;

    /**
     * Not found by id: bind casts the root itself into this field, so the layout needs no child
     * carrying a layout_root id for it.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final TextView tvArrearsQa;

    @NonNull
    public final TextView tvHkdDue;

    @NonNull
    public final TextView tvHkdWithdrawable;

    @NonNull
    public final TextView tvRmbDue;

    @NonNull
    public final TextView tvRmbWithdrawable;

    @NonNull
    public final TextView tvUsdDue;

    @NonNull
    public final TextView tvUsdWithdrawable;

    private AccountArrearsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnDeposit,
            @NonNull LinearLayout btnExchange, @NonNull ConstraintLayout layoutHkd,
            @NonNull LinearLayout layoutHkdWithdrawable, @NonNull ConstraintLayout layoutRmb,
            @NonNull LinearLayout layoutRmbWithdrawable, @NonNull ConstraintLayout layoutUsd,
            @NonNull LinearLayout layoutUsdWithdrawable, @NonNull LinearLayout layoutWithdrawable,
            @NonNull LinearLayout layoutRoot, @NonNull TextView tvArrearsQa,
            @NonNull TextView tvHkdDue, @NonNull TextView tvHkdWithdrawable,
            @NonNull TextView tvRmbDue, @NonNull TextView tvRmbWithdrawable,
            @NonNull TextView tvUsdDue, @NonNull TextView tvUsdWithdrawable) {
        this.rootView = rootView;
        this.btnDeposit = btnDeposit;
        this.btnExchange = btnExchange;
        this.layoutHkd = layoutHkd;
        this.layoutHkdWithdrawable = layoutHkdWithdrawable;
        this.layoutRmb = layoutRmb;
        this.layoutRmbWithdrawable = layoutRmbWithdrawable;
        this.layoutUsd = layoutUsd;
        this.layoutUsdWithdrawable = layoutUsdWithdrawable;
        this.layoutWithdrawable = layoutWithdrawable;
        this.layoutRoot = layoutRoot;
        this.tvArrearsQa = tvArrearsQa;
        this.tvHkdDue = tvHkdDue;
        this.tvHkdWithdrawable = tvHkdWithdrawable;
        this.tvRmbDue = tvRmbDue;
        this.tvRmbWithdrawable = tvRmbWithdrawable;
        this.tvUsdDue = tvUsdDue;
        this.tvUsdWithdrawable = tvUsdWithdrawable;
    }

    /**
     * Implements ViewBinding. The return type is narrowed to LinearLayout so callers get the
     * root's concrete type without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and stays
     * detached; the caller has to add it to a hierarchy.
     */
    @NonNull
    public static AccountArrearsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, but parent is still passed so the root's layout
     * attributes become LayoutParams of parent's type. Attaching is then done by addView when
     * attachToParent is true. In that case parent must be non-null, because addView is called on
     * it directly.
     */
    @NonNull
    public static AccountArrearsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutRes.activity_account_arrears2022, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so when a view is missing the exception comes after the
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Works on any view whose tree holds these ids, not only one made by inflate.
     * findChildViewById infers its return type from the receiving variable. A child of the wrong
     * widget type therefore fails with ClassCastException at its assignment, not with the
     * missing-id error.
     */
    @NonNull
    public static AccountArrearsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        // id is declared outside the labeled block and set before each lookup. After a break it
        // still holds the id that failed, which the message below turns into a name.
        missingId: {
            id = AppResources.IdRes.btn_deposit;
            LinearLayout btnDeposit = ViewBindings.findChildViewById(rootView, id);
            if (btnDeposit == null) {
                break missingId;
            }

            id = AppResources.IdRes.btn_exchange;
            LinearLayout btnExchange = ViewBindings.findChildViewById(rootView, id);
            if (btnExchange == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_hkd;
            ConstraintLayout layoutHkd = ViewBindings.findChildViewById(rootView, id);
            if (layoutHkd == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_hkd_withdrawable;
            LinearLayout layoutHkdWithdrawable = ViewBindings.findChildViewById(rootView, id);
            if (layoutHkdWithdrawable == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_rmb;
            ConstraintLayout layoutRmb = ViewBindings.findChildViewById(rootView, id);
            if (layoutRmb == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_rmb_withdrawable;
            LinearLayout layoutRmbWithdrawable = ViewBindings.findChildViewById(rootView, id);
            if (layoutRmbWithdrawable == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_usd;
            ConstraintLayout layoutUsd = ViewBindings.findChildViewById(rootView, id);
            if (layoutUsd == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_usd_withdrawable;
            LinearLayout layoutUsdWithdrawable = ViewBindings.findChildViewById(rootView, id);
            if (layoutUsdWithdrawable == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_withdrawable;
            LinearLayout layoutWithdrawable = ViewBindings.findChildViewById(rootView, id);
            if (layoutWithdrawable == null) {
                break missingId;
            }

            // This cast runs partway through the sequence. If the root is not a LinearLayout, the
            // ClassCastException appears here only when all nine lookups above have succeeded;
            // otherwise a missing-id error is thrown first.
            LinearLayout layoutRoot = (LinearLayout) rootView;

            id = AppResources.IdRes.tv_arrears_qa;
            TextView tvArrearsQa = ViewBindings.findChildViewById(rootView, id);
            if (tvArrearsQa == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_hkd_due;
            TextView tvHkdDue = ViewBindings.findChildViewById(rootView, id);
            if (tvHkdDue == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_hkd_withdrawable;
            TextView tvHkdWithdrawable = ViewBindings.findChildViewById(rootView, id);
            if (tvHkdWithdrawable == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_rmb_due;
            TextView tvRmbDue = ViewBindings.findChildViewById(rootView, id);
            if (tvRmbDue == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_rmb_withdrawable;
            TextView tvRmbWithdrawable = ViewBindings.findChildViewById(rootView, id);
            if (tvRmbWithdrawable == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_usd_due;
            TextView tvUsdDue = ViewBindings.findChildViewById(rootView, id);
            if (tvUsdDue == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_usd_withdrawable;
            TextView tvUsdWithdrawable = ViewBindings.findChildViewById(rootView, id);
            if (tvUsdWithdrawable == null) {
                break missingId;
            }

            // rootView is cast again for the private root field, so rootView and layoutRoot refer
            // to the same view.
            return new AccountArrearsBinding((LinearLayout) rootView, btnDeposit, btnExchange,
                    layoutHkd, layoutHkdWithdrawable, layoutRmb, layoutRmbWithdrawable, layoutUsd,
                    layoutUsdWithdrawable, layoutWithdrawable, layoutRoot, tvArrearsQa, tvHkdDue,
                    tvHkdWithdrawable, tvRmbDue, tvRmbWithdrawable, tvUsdDue, tvUsdWithdrawable);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form, so a missing tv_usd_due is reported by that resource name and
        // not by a bare integer. Throwing here means a caller never gets back a partly filled
        // binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
