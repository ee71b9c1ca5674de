/*
 * Binds the views of one inflated deposit-information layout to typed fields, so callers can reach
 * them without repeated lookups. Either inflate method inflates the layout resource and hands the
 * root to bind. bind looks up each required child by id and wraps the two nested sub-layouts in
 * their own binding objects. It calls the private constructor only when every lookup succeeded. A
 * lookup that returns null stops the sequence and becomes a NullPointerException naming the
 * missing id. All fields are final and set once, so a binding describes exactly one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from the static bind method, since the constructor is private; both inflate
 * overloads end in bind.
 */
public final class DepositInfoNewBinding implements ViewBinding {
    /**
     * The root view passed to bind, cast to LinearLayout; it is kept private and exposed only
     * through getRoot.
     */
    @NonNull
    private final LinearLayout rootEmphasize;

    @NonNull
    public final LinearLayout abaNoLayout;

    @NonNull
    public final TextView abaNoText;

    @NonNull
    public final TextView accountNameText;

    @NonNull
    public final TextView accountNameTipsText;

    @NonNull
    public final LinearLayout bankCodeBranchLayout;

    @NonNull
    public final TextView bankCodeBranchText;

    @NonNull
    public final LinearLayout bankCodeLayout;

    @NonNull
    public final TextView bankCodeText;

    @NonNull
    public final TextView bankNameKeyText;

    @NonNull
    public final TextView bankNameText;

    /**
     * Not a plain view but the nested binding that BottomBtnBinding.bind builds over the child
     * found under the bottom-bar id, so that child's own views are reached through this object.
     */
    @NonNull
    public final BottomBtnBinding bottomBar;

    @NonNull
    public final TextView currencyText;

    @NonNull
    public final LinearLayout receivingAccountAddressLayout;

    @NonNull
    public final TextView receivingAccountAddressText;

    @NonNull
    public final LinearLayout receivingAccountNumberLayout;

    @NonNull
    public final TextView receivingAccountNumberText;

    @NonNull
    public final LinearLayout receivingBankAddressLayout;

    @NonNull
    public final TextView receivingBankAddressText;

    @NonNull
    public final TextView receivingBankNameText;

    /**
     * A FrameLayout child found by its own id; it is a descendant of the root, not the root
     * itself, which getRoot returns instead.
     */
    @NonNull
    public final FrameLayout rootFrame;

    /**
     * Nested binding produced by TitleBinding.bind from the child found under the title id, built
     * the same way as bottomBar.
     */
    @NonNull
    public final TitleBinding titleBar;

    @NonNull
    public final TextView topInfoText;

    @NonNull
    public final TextView topSubinfoText;

    @NonNull
    public final LinearLayout topContentLayout;

    @NonNull
    public final LinearLayout swiftCodeLayout;

    @NonNull
    public final TextView swiftCodeText;

    @NonNull
    public final TextView tipsText;

    @NonNull
    public final TextView warnTipsText;

    /**
     * Private, so only bind can build an instance, after it has checked that every argument is
     * non-null; the constructor just stores the references and performs no lookups.
     */
    private DepositInfoNewBinding(@NonNull LinearLayout rootEmphasize,
            @NonNull LinearLayout abaNoLayout, @NonNull TextView abaNoText,
            @NonNull TextView accountNameText, @NonNull TextView accountNameTipsText,
            @NonNull LinearLayout bankCodeBranchLayout, @NonNull TextView bankCodeBranchText,
            @NonNull LinearLayout bankCodeLayout, @NonNull TextView bankCodeText,
            @NonNull TextView bankNameKeyText, @NonNull TextView bankNameText,
            @NonNull BottomBtnBinding bottomBar, @NonNull TextView currencyText,
            @NonNull LinearLayout receivingAccountAddressLayout,
            @NonNull TextView receivingAccountAddressText,
            @NonNull LinearLayout receivingAccountNumberLayout,
            @NonNull TextView receivingAccountNumberText,
            @NonNull LinearLayout receivingBankAddressLayout,
            @NonNull TextView receivingBankAddressText,
            @NonNull TextView receivingBankNameText, @NonNull FrameLayout rootFrame,
            @NonNull TitleBinding titleBar, @NonNull TextView topInfoText,
            @NonNull TextView topSubinfoText, @NonNull LinearLayout topContentLayout,
            @NonNull LinearLayout swiftCodeLayout, @NonNull TextView swiftCodeText,
            @NonNull TextView tipsText, @NonNull TextView warnTipsText) {
        this.rootEmphasize = rootEmphasize;
        this.abaNoLayout = abaNoLayout;
        this.abaNoText = abaNoText;
        this.accountNameText = accountNameText;
        this.accountNameTipsText = accountNameTipsText;
        this.bankCodeBranchLayout = bankCodeBranchLayout;
        this.bankCodeBranchText = bankCodeBranchText;
        this.bankCodeLayout = bankCodeLayout;
        this.bankCodeText = bankCodeText;
        this.bankNameKeyText = bankNameKeyText;
        this.bankNameText = bankNameText;
        this.bottomBar = bottomBar;
        this.currencyText = currencyText;
        this.receivingAccountAddressLayout = receivingAccountAddressLayout;
        this.receivingAccountAddressText = receivingAccountAddressText;
        this.receivingAccountNumberLayout = receivingAccountNumberLayout;
        this.receivingAccountNumberText = receivingAccountNumberText;
        this.receivingBankAddressLayout = receivingBankAddressLayout;
        this.receivingBankAddressText = receivingBankAddressText;
        this.receivingBankNameText = receivingBankNameText;
        this.rootFrame = rootFrame;
        this.titleBar = titleBar;
        this.topInfoText = topInfoText;
        this.topSubinfoText = topSubinfoText;
        this.topContentLayout = topContentLayout;
        this.swiftCodeLayout = swiftCodeLayout;
        this.swiftCodeText = swiftCodeText;
        this.tipsText = tipsText;
        this.warnTipsText = warnTipsText;
    }

    /**
     * Returns the view that bind received, which is the whole inflated layout; when inflate was
     * told not to attach, the caller is responsible for adding this view to a container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootEmphasize;
    }

    /**
     * Inflates with no parent and without attaching, so the root's parent-dependent layout params
     * are left for whichever container later receives getRoot().
     */
    @NonNull
    public static DepositInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must not be null, because parent.addView
     * is called on it directly.
     */
    @NonNull
    public static DepositInfoNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; a non-null parent is still passed so it can
        // supply layout params for the root, and attaching is done by hand below.
        View root = inflater.inflate(com.ixsaren.jcstock.AppResources.LayoutRes.activity_deposit_info_new, parent, false);
        // Adding after inflation gives the same tree as letting the inflater attach, but this
        // method still returns the binding rather than the parent that the inflater would return.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so the returned object refers to the views now inside
        // parent.
        return bind(root);
    }

    /**
     * Checks ids in a fixed order and stops at the first one missing. For example, if both the
     * bank-code layout and the warning-tips text were absent, only the bank-code layout's id is
     * reported, because its lookup comes first. rootView must also be a LinearLayout, or the final
     * cast throws ClassCastException.
     */
    @NonNull
    public static DepositInfoNewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so a missing view can be reported by name.
        int id;
        // The labeled block lets every failed lookup jump straight to the shared error code after
        // it, skipping the constructor call; the block is left normally only through its return.
        missingId: {
            id = com.ixsaren.jcstock.AppResources.IdRes.layout_aba_no;
            // ViewBindings.findChildViewById searches the children of rootView rather than
            // rootView itself, and yields null when no child has the id.
            LinearLayout abaNoLayout = ViewBindings.findChildViewById(rootView, id);
            if (abaNoLayout == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.layout_bank_code;
            LinearLayout bankCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (bankCodeLayout == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.layout_bank_code_branch;
            LinearLayout bankCodeBranchLayout = ViewBindings.findChildViewById(rootView, id);
            if (bankCodeBranchLayout == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.layout_bottom;
            // Looked up as a plain View because only the nested binding is stored; the view's
            // concrete type is left to BottomBtnBinding.bind.
            View bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }
            // The nested bind runs right away, before the remaining lookups, so if it throws, that
            // exception surfaces ahead of any later missing id in this layout.
            BottomBtnBinding binding_bottomBar = BottomBtnBinding.bind(bottomBar);

            id = com.ixsaren.jcstock.AppResources.IdRes.layout_receiving_account_address;
            LinearLayout receivingAccountAddressLayout = ViewBindings.findChildViewById(rootView, id);
            if (receivingAccountAddressLayout == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.layout_receiving_account_number;
            LinearLayout receivingAccountNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (receivingAccountNumberLayout == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.layout_receiving_bank_address;
            LinearLayout receivingBankAddressLayout = ViewBindings.findChildViewById(rootView, id);
            if (receivingBankAddressLayout == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.layout_swift_code;
            LinearLayout swiftCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swiftCodeLayout == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.layout_title;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Same pattern as the bottom bar: the title child is found as a View and wrapped at
            // once by TitleBinding.bind.
            TitleBinding binding_titleBar = TitleBinding.bind(titleBar);

            id = com.ixsaren.jcstock.AppResources.IdRes.layout_top_content;
            LinearLayout topContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (topContentLayout == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.root_view;
            FrameLayout rootFrame = ViewBindings.findChildViewById(rootView, id);
            if (rootFrame == null) {
                break missingId;
            }

            // From here every lookup is a TextView whose id has the tv prefix, continuing the
            // order sorted by id name; a missing one still exits through the same break.
            id = com.ixsaren.jcstock.AppResources.IdRes.tv_aba_no;
            TextView abaNoText = ViewBindings.findChildViewById(rootView, id);
            if (abaNoText == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.tv_account_name;
            TextView accountNameText = ViewBindings.findChildViewById(rootView, id);
            if (accountNameText == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.tv_account_name_tips;
            TextView accountNameTipsText = ViewBindings.findChildViewById(rootView, id);
            if (accountNameTipsText == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.tv_bank_code;
            TextView bankCodeText = ViewBindings.findChildViewById(rootView, id);
            if (bankCodeText == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.tv_bank_code_branch;
            TextView bankCodeBranchText = ViewBindings.findChildViewById(rootView, id);
            if (bankCodeBranchText == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.tv_bankname;
            TextView bankNameText = ViewBindings.findChildViewById(rootView, id);
            if (bankNameText == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.tv_bankname_key;
            TextView bankNameKeyText = ViewBindings.findChildViewById(rootView, id);
            if (bankNameKeyText == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.tv_currency;
            TextView currencyText = ViewBindings.findChildViewById(rootView, id);
            if (currencyText == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.tv_receiving_account_address;
            TextView receivingAccountAddressText = ViewBindings.findChildViewById(rootView, id);
            if (receivingAccountAddressText == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.tv_receiving_account_number;
            TextView receivingAccountNumberText = ViewBindings.findChildViewById(rootView, id);
            if (receivingAccountNumberText == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.tv_receiving_bank_address;
            TextView receivingBankAddressText = ViewBindings.findChildViewById(rootView, id);
            if (receivingBankAddressText == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.tv_receiving_bank_name;
            TextView receivingBankNameText = ViewBindings.findChildViewById(rootView, id);
            if (receivingBankNameText == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.tv_swift_code;
            TextView swiftCodeText = ViewBindings.findChildViewById(rootView, id);
            if (swiftCodeText == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.tv_tips;
            TextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.tv_top_info;
            TextView topInfoText = ViewBindings.findChildViewById(rootView, id);
            if (topInfoText == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.tv_top_subinfo;
            TextView topSubinfoText = ViewBindings.findChildViewById(rootView, id);
            if (topSubinfoText == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.tv_warn_tips;
            TextView warnTipsText = ViewBindings.findChildViewById(rootView, id);
            if (warnTipsText == null) {
                break missingId;
            }

            // Every local passed here is non-null, because each null check above breaks out first.
            // The argument order must match the constructor's parameter list, where many
            // neighbours share a type, so a swapped pair would still compile.
            return new DepositInfoNewBinding((LinearLayout) rootView, abaNoLayout, abaNoText,
                    accountNameText, accountNameTipsText, bankCodeBranchLayout, bankCodeBranchText,
                    bankCodeLayout, bankCodeText, bankNameKeyText, bankNameText, binding_bottomBar,
                    currencyText, receivingAccountAddressLayout, receivingAccountAddressText,
                    receivingAccountNumberLayout, receivingAccountNumberText, receivingBankAddressLayout, receivingBankAddressText, receivingBankNameText, rootFrame, binding_titleBar,
                    topInfoText, topSubinfoText, topContentLayout, swiftCodeLayout, swiftCodeText, tipsText, warnTipsText);
        }
        // Reached only through a break, so id holds the resource id of the first lookup that
        // failed; getResourceName turns it into the package:type/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException so that a layout lacking a required view fails at bind
        // time instead of when a field is later used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
