/*
 * Maps the fragment_bind_bank_deposit_us_new layout to typed references: an amount field, a nested
 * title binding, a content container, two TradeKeyBoard views and several text views. inflate
 * builds the tree and passes its root to bind. bind looks up each child by ID in a fixed order and
 * hands the title subtree to CommonTitle2025Binding.bind. It throws a NullPointerException naming
 * the first ID it cannot find. The root LinearLayout is stored twice, as root and as layoutRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.hktrade.trade.keyboard.TradeKeyBoard;

public final class FragmentBindBankDepositUsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final AppCompatEditText etAmount;

    /**
     * Holds a separate binding object for the title subtree rather than a View; the views inside
     * it are reached through that binding's own fields.
     */
    @NonNull
    public final CommonTitle2025Binding titleLayout;

    @NonNull
    public final ConstraintLayout llContent;

    /**
     * Same object as root: bind passes the cast rootView for both constructor parameters.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    /**
     * This field and tradeKeyboardViewBackup are looked up under different IDs,
     * trade_keyboard_view and trade_keyboard_view_backup, and bind requires both to be present.
     */
    @NonNull
    public final TradeKeyBoard tradeKeyboardView;

    @NonNull
    public final TradeKeyBoard tradeKeyboardViewBackup;

    @NonNull
    public final TextView tvChange;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvCurrency;

    @NonNull
    public final TextView tvDepositAccountDetail;

    @NonNull
    public final TextView tvDepositAccountKey;

    @NonNull
    public final TextView tvTelegraphicTransfer;

    @NonNull
    public final TextView tvTips;

    private FragmentBindBankDepositUsBinding(@NonNull LinearLayout root,
            @NonNull AppCompatEditText etAmount,
            @NonNull CommonTitle2025Binding titleLayout, @NonNull ConstraintLayout llContent,
            @NonNull LinearLayout layoutRoot, @NonNull TradeKeyBoard tradeKeyboardView,
            @NonNull TradeKeyBoard tradeKeyboardViewBackup, @NonNull TextView tvChange,
            @NonNull TextView tvConfirm, @NonNull TextView tvCurrency,
            @NonNull TextView tvDepositAccountDetail, @NonNull TextView tvDepositAccountKey,
            @NonNull TextView tvTelegraphicTransfer, @NonNull TextView tvTips) {
        this.root = root;
        this.etAmount = etAmount;
        this.titleLayout = titleLayout;
        this.llContent = llContent;
        this.layoutRoot = layoutRoot;
        this.tradeKeyboardView = tradeKeyboardView;
        this.tradeKeyboardViewBackup = tradeKeyboardViewBackup;
        this.tvChange = tvChange;
        this.tvConfirm = tvConfirm;
        this.tvCurrency = tvCurrency;
        this.tvDepositAccountDetail = tvDepositAccountDetail;
        this.tvDepositAccountKey = tvDepositAccountKey;
        this.tvTelegraphicTransfer = tvTelegraphicTransfer;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentBindBankDepositUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBindBankDepositUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates a layout whose name differs from this class's name. false keeps the returned
        // view as the layout root, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_bind_bank_deposit_us_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBindBankDepositUsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.et_amount;
            AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            // The title is looked up under ID layout_title, while the field that holds its binding
            // is named titleLayout.
            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Runs only after layout_title was found, so the nested bind gets a non-null view; an
            // exception it throws propagates straight out and does not produce this method's
            // missing-ID message.
            CommonTitle2025Binding titleLayout = CommonTitle2025Binding.bind(layoutTitle);

            id = R.id.ll_content;
            ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            // The root cast comes after the first three lookups and the title binding. A root that
            // is not a LinearLayout therefore fails with ClassCastException only once et_amount,
            // layout_title and ll_content have been found.
            LinearLayout layoutRoot = (LinearLayout) rootView;

            id = R.id.trade_keyboard_view;
            TradeKeyBoard tradeKeyboardView = ViewBindings.findChildViewById(rootView, id);
            if (tradeKeyboardView == null) {
                break missingId;
            }

            id = R.id.trade_keyboard_view_backup;
            // A second, separate keyboard view; if it is missing, bind fails even when
            // trade_keyboard_view was found.
            TradeKeyBoard tradeKeyboardViewBackup = ViewBindings.findChildViewById(rootView, id);
            if (tradeKeyboardViewBackup == null) {
                break missingId;
            }

            id = R.id.tv_change;
            TextView tvChange = ViewBindings.findChildViewById(rootView, id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_currency;
            TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.tv_deposit_account_detail;
            TextView tvDepositAccountDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositAccountDetail == null) {
                break missingId;
            }

            id = R.id.tv_deposit_account_key;
            TextView tvDepositAccountKey = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositAccountKey == null) {
                break missingId;
            }

            id = R.id.tv_telegraphic_transfer;
            TextView tvTelegraphicTransfer = ViewBindings.findChildViewById(rootView, id);
            if (tvTelegraphicTransfer == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // layoutRoot fills both the root and the layoutRoot parameters, so getRoot and
            // layoutRoot return the same view.
            return new FragmentBindBankDepositUsBinding(layoutRoot, etAmount,
                    titleLayout, llContent, layoutRoot, tradeKeyboardView, tradeKeyboardViewBackup,
                    tvChange, tvConfirm, tvCurrency, tvDepositAccountDetail, tvDepositAccountKey,
                    tvTelegraphicTransfer, tvTips);
        }
        // id holds the last ID assigned before the break. For example, it is R.id.tv_tips when
        // every earlier view was found; it is turned into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
