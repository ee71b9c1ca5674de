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

/**
 * Binding for activity_deposit_confirm. Every field is required, and bind throws if any view is
 * missing, so no field is ever null.
 */
public final class DepositConfirmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout layoutBankName;
    /**
     * layoutBottom and layoutTitle are bindings of nested layouts, built from the views with ids
     * layout_bottom and layout_title.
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
    private DepositConfirmBinding(@NonNull ConstraintLayout rootView2, @NonNull LinearLayout layoutBankName2, @NonNull BottomBtnBinding layoutBottom2, @NonNull TitleBinding layoutTitle2, @NonNull TextView tvAccountIn2, @NonNull TextView tvAccountNameIn2, @NonNull TextView tvAccountNameOut2, @NonNull TextView tvAmount2, @NonNull TextView tvBankAccountOut2, @NonNull TextView tvBankNameOut2, @NonNull TextView tvCurrency2, @NonNull TextView tvDepositWay2) {
        this.rootView = rootView2;
        this.layoutBankName = layoutBankName2;
        this.layoutBottom = layoutBottom2;
        this.layoutTitle = layoutTitle2;
        this.tvAccountIn = tvAccountIn2;
        this.tvAccountNameIn = tvAccountNameIn2;
        this.tvAccountNameOut = tvAccountNameOut2;
        this.tvAmount = tvAmount2;
        this.tvBankAccountOut = tvBankAccountOut2;
        this.tvBankNameOut = tvBankNameOut2;
        this.tvCurrency = tvCurrency2;
        this.tvDepositWay = tvDepositWay2;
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
        // The parent supplies layout params only. The root is added to it only when attachToParent
        // is true, and that case throws if the parent is null.
        View root = inflater.inflate(AppResources.LayoutRes.activity_deposit_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DepositConfirmBinding bind(@NonNull View rootView2) {
        // Views are looked up in this fixed order, and id always holds the current one, so the
        // error names the first missing view.
        int id = AppResources.IdRes.layout_bank_name;
        LinearLayout layoutBankName2 = ViewBindings.findChildViewById(rootView2, id);
        if (layoutBankName2 != null) {
            id = AppResources.IdRes.layout_bottom;
            View layoutBottom2 = ViewBindings.findChildViewById(rootView2, id);
            if (layoutBottom2 != null) {
                // The nested bind runs at once. If the bottom layout lacks one of its own views,
                // that call throws its own error before the rest of this layout is checked.
                BottomBtnBinding bind = BottomBtnBinding.bind(layoutBottom2);
                id = AppResources.IdRes.layout_title;
                View layoutTitle2 = ViewBindings.findChildViewById(rootView2, id);
                if (layoutTitle2 != null) {
                    TitleBinding bind2 = TitleBinding.bind(layoutTitle2);
                    id = AppResources.IdRes.tv_account_in;
                    TextView tvAccountIn2 = ViewBindings.findChildViewById(rootView2, id);
                    if (tvAccountIn2 != null) {
                        id = AppResources.IdRes.tv_account_name_in;
                        TextView tvAccountNameIn2 = ViewBindings.findChildViewById(rootView2, id);
                        if (tvAccountNameIn2 != null) {
                            id = AppResources.IdRes.tv_account_name_out;
                            TextView tvAccountNameOut2 = ViewBindings.findChildViewById(rootView2, id);
                            if (tvAccountNameOut2 != null) {
                                id = AppResources.IdRes.tv_amount;
                                TextView tvAmount2 = ViewBindings.findChildViewById(rootView2, id);
                                if (tvAmount2 != null) {
                                    id = AppResources.IdRes.tv_bank_account_out;
                                    TextView tvBankAccountOut2 = ViewBindings.findChildViewById(rootView2, id);
                                    if (tvBankAccountOut2 != null) {
                                        id = AppResources.IdRes.tv_bank_name_out;
                                        TextView tvBankNameOut2 = ViewBindings.findChildViewById(rootView2, id);
                                        if (tvBankNameOut2 != null) {
                                            id = AppResources.IdRes.tv_currency;
                                            TextView tvCurrency2 = ViewBindings.findChildViewById(rootView2, id);
                                            if (tvCurrency2 != null) {
                                                id = AppResources.IdRes.tv_deposit_way;
                                                TextView tvDepositWay2 = ViewBindings.findChildViewById(rootView2, id);
                                                if (tvDepositWay2 != null) {
                                                    // The root must be a ConstraintLayout; any other
                                                    // root type throws ClassCastException here.
                                                    return new DepositConfirmBinding((ConstraintLayout) rootView2, layoutBankName2, bind, bind2, tvAccountIn2, tvAccountNameIn2, tvAccountNameOut2, tvAmount2, tvBankAccountOut2, tvBankNameOut2, tvCurrency2, tvDepositWay2);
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
        // id is the lookup that returned null. For example, if only tv_currency is absent, the
        // message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
