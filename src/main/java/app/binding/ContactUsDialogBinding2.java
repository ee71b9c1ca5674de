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

/**
 * Binding for dialog_contact_us_us. The root view is itself the view with id rl_contact_us, so two
 * fields refer to it.
 */
public final class ContactUsDialogBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ConstraintLayout constraintLayoutContent;
    @NonNull
    public final LinearLayout layoutEmail;
    @NonNull
    public final LinearLayout layoutPhone;
    /**
     * Always the same object as rootView.
     */
    @NonNull
    public final RelativeLayout rlContactUs;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vDivide;
    private ContactUsDialogBinding2(@NonNull RelativeLayout rootView2, @NonNull ConstraintLayout constraintLayoutContent2, @NonNull LinearLayout layoutEmail2, @NonNull LinearLayout layoutPhone2, @NonNull RelativeLayout rlContactUs2, @NonNull TextView tvOk2, @NonNull TextView tvTitle2, @NonNull View vDivide2) {
        this.rootView = rootView2;
        this.constraintLayoutContent = constraintLayoutContent2;
        this.layoutEmail = layoutEmail2;
        this.layoutPhone = layoutPhone2;
        this.rlContactUs = rlContactUs2;
        this.tvOk = tvOk2;
        this.tvTitle = tvTitle2;
        this.vDivide = vDivide2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ContactUsDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactUsDialogBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The root is added only when attachToParent is
        // true, which throws if the parent is null.
        View root = inflater.inflate(AppResources.LayoutRes.dialog_contact_us_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactUsDialogBinding2 bind(@NonNull View rootView2) {
        int id = AppResources.IdRes.constraint_layout_content;
        ConstraintLayout constraintLayoutContent2 = ViewBindings.findChildViewById(rootView2, id);
        if (constraintLayoutContent2 != null) {
            id = AppResources.IdRes.layout_email;
            LinearLayout layoutEmail2 = ViewBindings.findChildViewById(rootView2, id);
            if (layoutEmail2 != null) {
                id = AppResources.IdRes.layout_phone;
                LinearLayout layoutPhone2 = ViewBindings.findChildViewById(rootView2, id);
                if (layoutPhone2 != null) {
                    // rl_contact_us is the root, so it is cast rather than searched for, and id is
                    // left unchanged. A root that is not a RelativeLayout throws
                    // ClassCastException here, before tv_ok is checked.
                    RelativeLayout rlContactUs2 = (RelativeLayout) rootView2;
                    id = AppResources.IdRes.tv_ok;
                    TextView tvOk2 = ViewBindings.findChildViewById(rootView2, id);
                    if (tvOk2 != null) {
                        id = AppResources.IdRes.tv_title;
                        TextView tvTitle2 = ViewBindings.findChildViewById(rootView2, id);
                        if (tvTitle2 != null) {
                            id = AppResources.IdRes.v_divide;
                            // The divider is kept as a plain View, so any view type with this id
                            // is accepted without a cast.
                            View vDivide2 = ViewBindings.findChildViewById(rootView2, id);
                            if (vDivide2 != null) {
                                // rlContactUs2 is passed twice, once as the root and once as the
                                // rlContactUs field.
                                return new ContactUsDialogBinding2(rlContactUs2, constraintLayoutContent2, layoutEmail2, layoutPhone2, rlContactUs2, tvOk2, tvTitle2, vDivide2);
                            }
                        }
                    }
                }
            }
        }
        // id names the first lookup that returned null. rl_contact_us can never appear here, since
        // it is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
