/*
 * Binds the typed views of the currency exchange out/in layout. inflate creates the layout and
 * passes its root to bind, which looks up each required child by ID in a fixed order and hands
 * them to the private constructor. Each lookup is checked at once, and the first null leaves the
 * labeled block for a throw that names that ID, so no instance is built with a missing view. One
 * divider is wrapped in a nested NewDividerMargin20Binding, while the other stays a plain View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.view.TextChangeEditText;

/**
 * Created only by inflate or bind. Every field is final and non-null for the life of the instance.
 */
public final class CurrencyExchangeOutInBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Bound from the error_view ID, not from an ID shaped like the field name.
     */
    @NonNull
    public final TextView textError;

    @NonNull
    public final TextChangeEditText editInText;

    @NonNull
    public final TextChangeEditText editOutText;

    @NonNull
    public final ImageView referenceRateAllIcon;

    @NonNull
    public final ProgressBar referenceRateAllProgress;

    @NonNull
    public final LinearLayout layoutDebt;

    @NonNull
    public final FrameLayout layoutRefresh;

    @NonNull
    public final TextView textDebtKey;

    @NonNull
    public final TextView textDebtValue;

    @NonNull
    public final TextView textExchangeAll;

    @NonNull
    public final TextView textInCurrency;

    @NonNull
    public final TextView textOutConvertibilityKey;

    @NonNull
    public final TextView textOutConvertibilityValue;

    @NonNull
    public final TextView textOutCurrency;

    @NonNull
    public final TextView textReferenceRate;

    @NonNull
    public final TextView textRepayAll;

    /**
     * Kept as a nested binding so the divider's own children can be reached. divideDetail below is
     * a plain View with no such wrapper.
     */
    @NonNull
    public final NewDividerMargin20Binding divideDebt;

    @NonNull
    public final View divideDetail;

    /**
     * Assigns the views without checking them, so bind must ensure each one is non-null before
     * calling.
     */
    private CurrencyExchangeOutInBinding(@NonNull LinearLayout root, @NonNull TextView textError,
            @NonNull TextChangeEditText editInText, @NonNull TextChangeEditText editOutText,
            @NonNull ImageView referenceRateAllIcon, @NonNull ProgressBar referenceRateAllProgress,
            @NonNull LinearLayout layoutDebt, @NonNull FrameLayout layoutRefresh,
            @NonNull TextView textDebtKey, @NonNull TextView textDebtValue,
            @NonNull TextView textExchangeAll, @NonNull TextView textInCurrency,
            @NonNull TextView textOutConvertibilityKey,
            @NonNull TextView textOutConvertibilityValue, @NonNull TextView textOutCurrency,
            @NonNull TextView textReferenceRate, @NonNull TextView textRepayAll,
            @NonNull NewDividerMargin20Binding divideDebt, @NonNull View divideDetail) {
        this.root = root;
        this.textError = textError;
        this.editInText = editInText;
        this.editOutText = editOutText;
        this.referenceRateAllIcon = referenceRateAllIcon;
        this.referenceRateAllProgress = referenceRateAllProgress;
        this.layoutDebt = layoutDebt;
        this.layoutRefresh = layoutRefresh;
        this.textDebtKey = textDebtKey;
        this.textDebtValue = textDebtValue;
        this.textExchangeAll = textExchangeAll;
        this.textInCurrency = textInCurrency;
        this.textOutConvertibilityKey = textOutConvertibilityKey;
        this.textOutConvertibilityValue = textOutConvertibilityValue;
        this.textOutCurrency = textOutCurrency;
        this.textReferenceRate = textReferenceRate;
        this.textRepayAll = textRepayAll;
        this.divideDebt = divideDebt;
        this.divideDetail = divideDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates detached, with no parent to supply layout parameters, so the caller must place
     * getRoot in a hierarchy.
     */
    @NonNull
    public static CurrencyExchangeOutInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CurrencyExchangeOutInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false whatever the flag says, so the returned view is the
        // layout root that bind needs. The parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.layout_currency_exchange_out_in, parent, false);
        // If the flag is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CurrencyExchangeOutInBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so on leaving the block it still holds the ID that was not
        // found.
        int id;
        missingId: {
            // Lookups run in this order, so when several views are absent only the first of them
            // is reported.
            id = R.id.error_view;
            TextView textError = ViewBindings.findChildViewById(rootView, id);
            if (textError == null) {
                break missingId;
            }

            id = R.id.et_in_text;
            // The generic lookup result is cast to TextChangeEditText on assignment. A view of
            // another class under this ID therefore throws ClassCastException here rather than the
            // missing-ID error.
            TextChangeEditText editInText = ViewBindings.findChildViewById(rootView, id);
            if (editInText == null) {
                break missingId;
            }

            id = R.id.et_out_text;
            TextChangeEditText editOutText = ViewBindings.findChildViewById(rootView, id);
            if (editOutText == null) {
                break missingId;
            }

            id = R.id.iv_reference_rate_all;
            ImageView referenceRateAllIcon = ViewBindings.findChildViewById(rootView, id);
            if (referenceRateAllIcon == null) {
                break missingId;
            }

            id = R.id.iv_reference_rate_all_progress;
            ProgressBar referenceRateAllProgress = ViewBindings.findChildViewById(rootView, id);
            if (referenceRateAllProgress == null) {
                break missingId;
            }

            id = R.id.layout_debt;
            LinearLayout layoutDebt = ViewBindings.findChildViewById(rootView, id);
            if (layoutDebt == null) {
                break missingId;
            }

            id = R.id.layout_refresh;
            FrameLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
            if (layoutRefresh == null) {
                break missingId;
            }

            id = R.id.tv_debt_key;
            TextView textDebtKey = ViewBindings.findChildViewById(rootView, id);
            if (textDebtKey == null) {
                break missingId;
            }

            id = R.id.tv_debt_value;
            TextView textDebtValue = ViewBindings.findChildViewById(rootView, id);
            if (textDebtValue == null) {
                break missingId;
            }

            id = R.id.tv_exchange_all;
            TextView textExchangeAll = ViewBindings.findChildViewById(rootView, id);
            if (textExchangeAll == null) {
                break missingId;
            }

            id = R.id.tv_in_currency;
            TextView textInCurrency = ViewBindings.findChildViewById(rootView, id);
            if (textInCurrency == null) {
                break missingId;
            }

            id = R.id.tv_out_convertibility_key;
            TextView textOutConvertibilityKey = ViewBindings.findChildViewById(rootView, id);
            if (textOutConvertibilityKey == null) {
                break missingId;
            }

            id = R.id.tv_out_convertibility_value;
            TextView textOutConvertibilityValue = ViewBindings.findChildViewById(rootView, id);
            if (textOutConvertibilityValue == null) {
                break missingId;
            }

            id = R.id.tv_out_currency;
            TextView textOutCurrency = ViewBindings.findChildViewById(rootView, id);
            if (textOutCurrency == null) {
                break missingId;
            }

            id = R.id.tv_reference_rate;
            TextView textReferenceRate = ViewBindings.findChildViewById(rootView, id);
            if (textReferenceRate == null) {
                break missingId;
            }

            id = R.id.tv_repay_all;
            TextView textRepayAll = ViewBindings.findChildViewById(rootView, id);
            if (textRepayAll == null) {
                break missingId;
            }

            id = R.id.v_divide_debt;
            View divideDebt = ViewBindings.findChildViewById(rootView, id);
            if (divideDebt == null) {
                break missingId;
            }
            // Wrapping happens only after the null check, so the nested bind never receives null.
            NewDividerMargin20Binding binding__divide_debt = NewDividerMargin20Binding.bind(divideDebt);

            id = R.id.view_detail_divide;
            // Looked up last, so a root missing only this view fails after every earlier view was
            // found and the divider was wrapped.
            View divideDetail = ViewBindings.findChildViewById(rootView, id);
            if (divideDetail == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, so any other root type throws
            // ClassCastException after all lookups have succeeded.
            return new CurrencyExchangeOutInBinding((LinearLayout) rootView, textError, editInText, editOutText, referenceRateAllIcon, referenceRateAllProgress, layoutDebt, layoutRefresh, textDebtKey, textDebtValue, textExchangeAll, textInCurrency, textOutConvertibilityKey, textOutConvertibilityValue, textOutCurrency, textReferenceRate, textRepayAll, binding__divide_debt, divideDetail);
        }
        // Runs only after a break. It turns the failing numeric ID into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
