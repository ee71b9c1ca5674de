/*
 * Holds typed references to the views of the contact-us dialog layout, so callers need no repeated
 * lookups. The static inflate methods build the view tree from the layout resource and pass its
 * root to bind. bind looks up each required child by id in a fixed order and throws as soon as one
 * is absent. The root RelativeLayout is also exposed as rlContactUs, and every field is final and
 * set once in the private constructor, so a binding always refers to one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class ContactUsDialogBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ConstraintLayout constraintLayoutContent;
    @NonNull
    public final LinearLayout layoutEmail;
    @NonNull
    public final LinearLayout layoutPhone;
    @NonNull
    public final RelativeLayout rlContactUs;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vDivide;
    private ContactUsDialogBinding2(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout constraintLayoutContent, @NonNull LinearLayout layoutEmail, @NonNull LinearLayout layoutPhone, @NonNull RelativeLayout rlContactUs, @NonNull TextView tvOk, @NonNull TextView tvTitle, @NonNull View vDivide) {
        this.rootView = rootView;
        this.constraintLayoutContent = constraintLayoutContent;
        this.layoutEmail = layoutEmail;
        this.layoutPhone = layoutPhone;
        this.rlContactUs = rlContactUs;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
        this.vDivide = vDivide;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ContactUsDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactUsDialogBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach forced to false lets the inflater build layout params
        // that suit that parent. Attaching is done by hand below, so the view handed to bind is
        // always the layout's own root, not the parent.
        View root = inflater.inflate(AppResources.LayoutRes.dialog_contact_us_us, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactUsDialogBinding2 bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when a lookup returns null the exception below
        // names that exact view rather than the first one.
        int id = AppResources.IdRes.constraint_layout_content;
        ConstraintLayout constraintLayoutContent = ViewBindings.findChildViewById(rootView, id);
        if (constraintLayoutContent != null) {
            id = AppResources.IdRes.layout_email;
            LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmail != null) {
                id = AppResources.IdRes.layout_phone;
                LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
                if (layoutPhone != null) {
                    // The layout root itself is this view, so no lookup is needed; the cast throws
                    // ClassCastException if the root is not a RelativeLayout.
                    RelativeLayout rlContactUs = (RelativeLayout) rootView;
                    id = AppResources.IdRes.tv_ok;
                    TextView tvOk = ViewBindings.findChildViewById(rootView, id);
                    if (tvOk != null) {
                        id = AppResources.IdRes.tv_title;
                        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle != null) {
                            id = AppResources.IdRes.v_divide;
                            View vDivide = ViewBindings.findChildViewById(rootView, id);
                            if (vDivide != null) {
                                // rlContactUs is passed twice, once as the root and once as the
                                // rlContactUs field.
                                return new ContactUsDialogBinding2(rlContactUs, constraintLayoutContent, layoutEmail, layoutPhone, rlContactUs, tvOk, tvTitle, vDivide);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup fails; getResourceName turns the id stored last into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
