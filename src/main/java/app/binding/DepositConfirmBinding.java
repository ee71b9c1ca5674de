/*
 * Binds the deposit confirmation screen. inflate creates the view tree from its layout, and bind
 * collects typed references to the bank-name row, the account, amount, currency and deposit-way
 * text views, and two included sections. The two included sections, bottom and title, are wrapped
 * in their own binding classes. Lookups run in a fixed order and stop at the first miss, so the
 * binding is built only when every view exists. Afterwards the ConstraintLayout root is reachable
 * through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class DepositConfirmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout layoutBankName;
    /**
     * Two fields hold bindings rather than views. The bottom and title sections are included
     * sub-layouts, each wrapped by its own binding class built from the view found under that id.
     */
    @NonNull
    public final BottomBtnBinding layoutBottom;
    @NonNull
    public final TitleBinding layoutTitle;
    @NonNull
    public final TextView tvAccountIn;
    @NonNull
    public final TextView tvAccountNameIn;
    @NonNull
    public final TextView tvAccountNameOut;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvBankAccountOut;
    @NonNull
    public final TextView tvBankNameOut;
    @NonNull
    public final TextView tvCurrency;
    @NonNull
    public final TextView tvDepositWay;
    private DepositConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutBankName, @NonNull BottomBtnBinding layoutBottom, @NonNull TitleBinding layoutTitle, @NonNull TextView tvAccountIn, @NonNull TextView tvAccountNameIn, @NonNull TextView tvAccountNameOut, @NonNull TextView tvAmount, @NonNull TextView tvBankAccountOut, @NonNull TextView tvBankNameOut, @NonNull TextView tvCurrency, @NonNull TextView tvDepositWay) {
        this.rootView = rootView;
        this.layoutBankName = layoutBankName;
        this.layoutBottom = layoutBottom;
        this.layoutTitle = layoutTitle;
        this.tvAccountIn = tvAccountIn;
        this.tvAccountNameIn = tvAccountNameIn;
        this.tvAccountNameOut = tvAccountNameOut;
        this.tvAmount = tvAmount;
        this.tvBankAccountOut = tvBankAccountOut;
        this.tvBankNameOut = tvBankNameOut;
        this.tvCurrency = tvCurrency;
        this.tvDepositWay = tvDepositWay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DepositConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DepositConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can create suitable layout params; attach is
        // false so that bind receives the layout's own root.
        View root = inflater.inflate(AppResources.LayoutRes.activity_deposit_confirm, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DepositConfirmBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so the error after the nested ifs can
        // name the view that was missing.
        int id = AppResources.IdRes.layout_bank_name;
        LinearLayout layoutBankName = ViewBindings.findChildViewById(rootView, id);
        if (layoutBankName != null) {
            id = AppResources.IdRes.layout_bottom;
            View layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom != null) {
                // The nested binding is built as soon as its container is found, before the
                // remaining lookups. If a later view is missing, the exception propagates and this
                // nested binding is dropped.
                BottomBtnBinding bottomBinding = BottomBtnBinding.bind(layoutBottom);
                id = AppResources.IdRes.layout_title;
                View layoutTitle = ViewBindings.findChildViewById(rootView, id);
                if (layoutTitle != null) {
                    // Same pattern as the bottom section: the container is found first, then it is
                    // wrapped before the text views are checked.
                    TitleBinding titleBinding = TitleBinding.bind(layoutTitle);
                    id = AppResources.IdRes.tv_account_in;
                    TextView tvAccountIn = ViewBindings.findChildViewById(rootView, id);
                    if (tvAccountIn != null) {
                        id = AppResources.IdRes.tv_account_name_in;
                        TextView tvAccountNameIn = ViewBindings.findChildViewById(rootView, id);
                        if (tvAccountNameIn != null) {
                            id = AppResources.IdRes.tv_account_name_out;
                            TextView tvAccountNameOut = ViewBindings.findChildViewById(rootView, id);
                            if (tvAccountNameOut != null) {
                                id = AppResources.IdRes.tv_amount;
                                TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
                                if (tvAmount != null) {
                                    id = AppResources.IdRes.tv_bank_account_out;
                                    TextView tvBankAccountOut = ViewBindings.findChildViewById(rootView, id);
                                    if (tvBankAccountOut != null) {
                                        id = AppResources.IdRes.tv_bank_name_out;
                                        TextView tvBankNameOut = ViewBindings.findChildViewById(rootView, id);
                                        if (tvBankNameOut != null) {
                                            id = AppResources.IdRes.tv_currency;
                                            TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
                                            if (tvCurrency != null) {
                                                id = AppResources.IdRes.tv_deposit_way;
                                                TextView tvDepositWay = ViewBindings.findChildViewById(rootView, id);
                                                if (tvDepositWay != null) {
                                                    // The cast requires the layout root to be a
                                                    // ConstraintLayout; any other root type throws
                                                    // ClassCastException instead of the missing-view
                                                    // error.
                                                    return new DepositConfirmBinding((ConstraintLayout) rootView, layoutBankName, bottomBinding, titleBinding, tvAccountIn, tvAccountNameIn, tvAccountNameOut, tvAmount, tvBankAccountOut, tvBankNameOut, tvCurrency, tvDepositWay);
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
        }
        // Example: if tv_amount is absent, id was last set to tv_amount's id, so the message names
        // that view even though all earlier lookups succeeded.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
