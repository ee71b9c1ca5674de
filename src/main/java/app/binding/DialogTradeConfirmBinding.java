/*
 * Gives typed access to the thirteen TextViews of the trade confirmation dialog layout: five label
 * views, five tv views, the title, and the OK and cancel views. The inflate overloads create the
 * tree from dialog_trade_confirm and pass it to bind. bind resolves each view by id in a fixed
 * order, stops at the first absent one and reports it in an exception, and otherwise builds the
 * binding through the private constructor. Fields are final and are set only there.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class DialogTradeConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Fields come in label/tv pairs for account, amount, code, name and price, and bind requires
     * every one of them, so a layout lacking any single view cannot be bound.
     */
    @NonNull
    public final TextView labelAccount;

    @NonNull
    public final TextView labelAmount;

    @NonNull
    public final TextView labelCode;

    @NonNull
    public final TextView labelName;

    @NonNull
    public final TextView labelPrice;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvAmount;

    /**
     * This class attaches no listeners to tvCancel or tvOk; it only holds references to them.
     */
    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTitle;

    private DialogTradeConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView labelAccount,
            @NonNull TextView labelAmount, @NonNull TextView labelCode, @NonNull TextView labelName,
            @NonNull TextView labelPrice, @NonNull TextView tvAccount, @NonNull TextView tvAmount,
            @NonNull TextView tvCancel, @NonNull TextView tvCode, @NonNull TextView tvName, @NonNull TextView tvOk,
            @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.labelAccount = labelAccount;
        this.labelAmount = labelAmount;
        this.labelCode = labelCode;
        this.labelName = labelName;
        this.labelPrice = labelPrice;
        this.tvAccount = tvAccount;
        this.tvAmount = tvAmount;
        this.tvCancel = tvCancel;
        this.tvCode = tvCode;
        this.tvName = tvName;
        this.tvOk = tvOk;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTradeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields a root with no parent and no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTradeConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent but false lets the inflater build LayoutParams from the parent without
        // adding the root; addView then attaches it only on request. attachToParent true with a
        // null parent throws a NullPointerException at addView.
        View root = inflater.inflate(AppResources.LayoutRes.dialog_trade_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTradeConfirmBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so when a break leaves the block it holds exactly the id
        // that was not found.
        int id;
        // Leaves the block with the id of the first missing child view.
        missingId: {
            // Lookups follow the constructor's parameter order, all label views first and then the
            // tv views. If both label_price and tv_ok are absent, the exception names label_price.
            id = AppResources.IdRes.label_account;
            // findChildViewById searches the children of rootView, not rootView itself; if
            // rootView is not a ViewGroup every lookup yields null and the error names
            // label_account.
            TextView labelAccount = ViewBindings.findChildViewById(rootView, id);
            if (labelAccount == null) {
                break missingId;
            }

            id = AppResources.IdRes.label_amount;
            TextView labelAmount = ViewBindings.findChildViewById(rootView, id);
            if (labelAmount == null) {
                break missingId;
            }

            id = AppResources.IdRes.label_code;
            TextView labelCode = ViewBindings.findChildViewById(rootView, id);
            if (labelCode == null) {
                break missingId;
            }

            id = AppResources.IdRes.label_name;
            TextView labelName = ViewBindings.findChildViewById(rootView, id);
            if (labelName == null) {
                break missingId;
            }

            id = AppResources.IdRes.label_price;
            TextView labelPrice = ViewBindings.findChildViewById(rootView, id);
            if (labelPrice == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_account;
            TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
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

            id = AppResources.IdRes.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only here, after all thirteen lookups, so a root that is not a
            // LinearLayout passes every lookup and then fails with ClassCastException.
            return new DialogTradeConfirmBinding((LinearLayout) rootView, labelAccount, labelAmount, labelCode,
                    labelName, labelPrice, tvAccount, tvAmount, tvCancel, tvCode, tvName, tvOk, tvPrice, tvTitle);
        }
        // The resource name, in package:type/entry form, goes into the message. The exception type
        // is NullPointerException, so code that handles a missing view must catch that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
