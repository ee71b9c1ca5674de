/*
 * Binds a RelativeLayout root and its five required children (one ConstraintLayout and four
 * TextViews) into final fields, so callers reach them without repeated lookups. Both inflate
 * overloads end in bind, and a tree that is already inflated can go straight to bind. bind finds
 * every child before it builds the object, so a returned instance never holds a null field. A
 * missing child aborts with a NullPointerException naming that child's resource, and root and
 * rootLayout end up as the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class ChooseCurrencyDialogBinding implements ViewBinding {
    /**
     * Same object as rootLayout; kept private and handed out through getRoot as the binding's
     * root.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ConstraintLayout constraintLayoutContent;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView tvCurrency1;

    @NonNull
    public final TextView tvCurrency2;

    @NonNull
    public final TextView tvCurrency3;

    @NonNull
    public final TextView tvTitle;

    private ChooseCurrencyDialogBinding(@NonNull RelativeLayout root,
            @NonNull ConstraintLayout constraintLayoutContent,
            @NonNull RelativeLayout rootLayout, @NonNull TextView tvCurrency1,
            @NonNull TextView tvCurrency2, @NonNull TextView tvCurrency3,
            @NonNull TextView tvTitle) {
        this.root = root;
        this.constraintLayoutContent = constraintLayoutContent;
        this.rootLayout = rootLayout;
        this.tvCurrency1 = tvCurrency1;
        this.tvCurrency2 = tvCurrency2;
        this.tvCurrency3 = tvCurrency3;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChooseCurrencyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseCurrencyDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the new root and not the parent;
        // parent only supplies layout params, and attaching is done by hand below. Passing
        // attachToParent as true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.dialog_choose_currency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseCurrencyDialogBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, id holds its resource id.
        int id;
        missingId: {
            id = R.id.constraint_layout_content;
            ConstraintLayout constraintLayoutContent = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutContent == null) {
                break missingId;
            }

            // rootLayout is not looked up but is the root itself, so a root that is not a
            // RelativeLayout throws ClassCastException here, and only once the first lookup has
            // succeeded.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.tv_currency1;
            TextView tvCurrency1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency1 == null) {
                break missingId;
            }

            id = R.id.tv_currency2;
            TextView tvCurrency2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency2 == null) {
                break missingId;
            }

            id = R.id.tv_currency3;
            TextView tvCurrency3 = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency3 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups are non-null.
            return new ChooseCurrencyDialogBinding((RelativeLayout) rootView, constraintLayoutContent,
                    rootLayout, tvCurrency1, tvCurrency2, tvCurrency3, tvTitle);
        }
        // Reached only through a break. If tv_currency2 is absent, for example, id was last set at
        // that step and the message names it, while tv_currency3 and tv_title are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
