/*
 * Binds the layout_register_step_three tree, whose root is an AutoKeyboardConstraintLayout, and
 * exposes twelve required children. These are two EyeEdittextLayout fields, an image, a
 * PromptLayout, six text views and two plain views. Either inflate overload builds the tree and
 * delegates to bind. bind resolves the children one at a time in a fixed order and throws on the
 * first missing one, so a holder exists only when all twelve were found. The references are final
 * and set once, so each holder belongs to a single inflated tree and a new tree needs a new
 * holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.base.view.AutoKeyboardConstraintLayout;
import com.base.view.EyeEdittextLayout;
import com.base.view.PromptLayout;

import com.ixsaren.jcstock.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout_register_step_three layout
 * resource file.
 */
public final class RegisterStepThreeBinding implements ViewBinding {

    /**
     * Typed as the root's own class so getRoot returns that type and callers need no cast.
     */
    @androidx.annotation.NonNull
    private final AutoKeyboardConstraintLayout root;

    @androidx.annotation.NonNull
    public final EyeEdittextLayout confirmPasswordLayout;

    @androidx.annotation.NonNull
    public final EyeEdittextLayout passwordLayout;

    @androidx.annotation.NonNull
    public final AppCompatImageView lockIcon;

    @androidx.annotation.NonNull
    public final PromptLayout promptLayout;

    @androidx.annotation.NonNull
    public final TextView allInformationText;

    @androidx.annotation.NonNull
    public final TextView confirmPasswordText;

    /**
     * The field holds an AppCompatTextView, whatever its name suggests; the lookup assigns to that
     * type, so the layout must declare that class or a subclass under tv_continue.
     */
    @androidx.annotation.NonNull
    public final AppCompatTextView continueButton;

    @androidx.annotation.NonNull
    public final TextView createAccountText;

    @androidx.annotation.NonNull
    public final TextView hintText;

    @androidx.annotation.NonNull
    public final TextView passwordText;

    @androidx.annotation.NonNull
    public final View separatorView;

    @androidx.annotation.NonNull
    public final View otherView;

    /**
     * Parameter order matches the call in bind, which passes the twelve children in lookup order;
     * change the two together.
     */
    private RegisterStepThreeBinding(@androidx.annotation.NonNull AutoKeyboardConstraintLayout root,
        @androidx.annotation.NonNull EyeEdittextLayout confirmPasswordLayout,
        @androidx.annotation.NonNull EyeEdittextLayout passwordLayout,
        @androidx.annotation.NonNull AppCompatImageView lockIcon,
        @androidx.annotation.NonNull PromptLayout promptLayout,
        @androidx.annotation.NonNull TextView allInformationText,
        @androidx.annotation.NonNull TextView confirmPasswordText,
        @androidx.annotation.NonNull AppCompatTextView continueButton,
        @androidx.annotation.NonNull TextView createAccountText,
        @androidx.annotation.NonNull TextView hintText,
        @androidx.annotation.NonNull TextView passwordText,
        @androidx.annotation.NonNull View separatorView,
        @androidx.annotation.NonNull View otherView) {
        this.root = root;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.passwordLayout = passwordLayout;
        this.lockIcon = lockIcon;
        this.promptLayout = promptLayout;
        this.allInformationText = allInformationText;
        this.confirmPasswordText = confirmPasswordText;
        this.continueButton = continueButton;
        this.createAccountText = createAccountText;
        this.hintText = hintText;
        this.passwordText = passwordText;
        this.separatorView = separatorView;
        this.otherView = otherView;
    }

    @Override
    @androidx.annotation.NonNull
    public AutoKeyboardConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static RegisterStepThreeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static RegisterStepThreeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind receives the layout's own root, not the parent;
        // attaching, if requested, follows below and requires parent to be non-null.
        View root = inflater.inflate(AppResources.LayoutRes.layout_register_step_three, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static RegisterStepThreeBinding bind(@androidx.annotation.NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Lookups run in this order, so when several views are absent the error names only the
            // earliest, e.g. eye_layout_confirm_password before tv_continue.
            id = AppResources.IdRes.eye_layout_confirm_password;
            EyeEdittextLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.eye_layout_password;
            EyeEdittextLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.img_icon_lock_gray;
            AppCompatImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
            if (lockIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_prompt1;
            PromptLayout promptLayout = ViewBindings.findChildViewById(rootView, id);
            if (promptLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_all_information;
            TextView allInformationText = ViewBindings.findChildViewById(rootView, id);
            if (allInformationText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_confirm_password;
            TextView confirmPasswordText = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_continue;
            // Each assignment casts to the declared type, so a view with this ID but an unrelated
            // class throws ClassCastException here instead of giving null.
            AppCompatTextView continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_create_password_account_str;
            TextView createAccountText = ViewBindings.findChildViewById(rootView, id);
            if (createAccountText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_hint;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_password;
            TextView passwordText = ViewBindings.findChildViewById(rootView, id);
            if (passwordText == null) {
                break missingId;
            }

            id = AppResources.IdRes.view1;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = AppResources.IdRes.view_other;
            View otherView = ViewBindings.findChildViewById(rootView, id);
            if (otherView == null) {
                break missingId;
            }

            // Reaching this line means all twelve lookups succeeded; the cast still needs the
            // layout's top element to be an AutoKeyboardConstraintLayout.
            return new RegisterStepThreeBinding((AutoKeyboardConstraintLayout) rootView, confirmPasswordLayout,
                    passwordLayout,
                    lockIcon, promptLayout, allInformationText, confirmPasswordText, continueButton, createAccountText,
                    hintText,
                    passwordText, separatorView, otherView);
        }
        // id keeps the value from the lookup that broke out, so the name resolved here is the
        // missing view's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
