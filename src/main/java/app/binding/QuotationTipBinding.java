/*
 * Binds the layout_quotation_tip layout, a ConstraintLayout root with a close icon and a tip text.
 * inflate builds the tree and calls bind, which looks up both children by id and either returns
 * the binding or throws, naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

/**
 * layout_quotation_tip
 */
public final class QuotationTipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView tipText;

    private QuotationTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
            @NonNull TextView tipText) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuotationTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuotationTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that root is the layout itself; a true attachToParent then adds it
        // to parent, which must be non-null.
        View root = inflater.inflate(R.layout.layout_quotation_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuotationTipBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so the error can name the missing view.
        int id;
        // The close icon is checked before the text, so if both are missing the message names
        // iv_tips_close, the id held when the first break runs.
        missingId: {
            id = R.id.iv_tips_close;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            // Both lookups succeeded; the cast throws ClassCastException unless rootView is a
            // ConstraintLayout.
            return new QuotationTipBinding((ConstraintLayout) rootView, closeIcon, tipText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
