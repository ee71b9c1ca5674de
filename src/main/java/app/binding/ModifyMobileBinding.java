/*
 * Holds typed references to the thirteen child views of the layout_modify_mobile layout, plus its
 * LinearLayout root. Both inflate overloads end in bind, which looks up each view by id in a fixed
 * order. It then either builds the binding through the private constructor or throws, naming the
 * first id it could not find. Every field is final, so callers read the views directly instead of
 * calling findViewById again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

/**
 * layout_modify_mobile
 */
public final class ModifyMobileBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot, which fulfils
     * the ViewBinding contract.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button finishButton;
    @NonNull
    public final Button getVerifyCodeButton;
    @NonNull
    public final EditText usernameEdit;
    @NonNull
    public final EditText verifyCodeEdit;
    @NonNull
    public final ImageView downArrow;
    @NonNull
    public final ImageView resetUsernameIcon;
    @NonNull
    public final ImageView resetVerifyCodeIcon;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final RelativeLayout prefixNumberLayout;
    @NonNull
    public final TextView numberErrorText;
    @NonNull
    public final TextView prefixNumberText;
    @NonNull
    public final TextView warningText;

    /**
     * Reached only from bind after every lookup has succeeded, so each argument is non-null as
     * annotated; outside code obtains instances only through bind or inflate.
     */
    private ModifyMobileBinding(@NonNull LinearLayout rootView, @NonNull Button finishButton,
            @NonNull Button getVerifyCodeButton, @NonNull EditText usernameEdit,
            @NonNull EditText verifyCodeEdit, @NonNull ImageView downArrow,
            @NonNull ImageView resetUsernameIcon, @NonNull ImageView resetVerifyCodeIcon,
            @NonNull View line1, @NonNull View line2,
            @NonNull RelativeLayout prefixNumberLayout, @NonNull TextView numberErrorText,
            @NonNull TextView prefixNumberText, @NonNull TextView warningText) {
        this.rootView = rootView;
        this.finishButton = finishButton;
        this.getVerifyCodeButton = getVerifyCodeButton;
        this.usernameEdit = usernameEdit;
        this.verifyCodeEdit = verifyCodeEdit;
        this.downArrow = downArrow;
        this.resetUsernameIcon = resetUsernameIcon;
        this.resetVerifyCodeIcon = resetVerifyCodeIcon;
        this.line1 = line1;
        this.line2 = line2;
        this.prefixNumberLayout = prefixNumberLayout;
        this.numberErrorText = numberErrorText;
        this.prefixNumberText = prefixNumberText;
        this.warningText = warningText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
     * until the caller adds it somewhere.
     */
    @NonNull
    public static ModifyMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModifyMobileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params suited to that parent even though
        // nothing is attached yet.
        View root = inflater.inflate(R.layout.layout_modify_mobile, parent, false);
        // Attaching here rather than through the inflater keeps root as the inflated layout
        // itself, because inflating with attach set to true would return the parent instead; a
        // true flag therefore needs a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of layout_modify_mobile: each id is searched among its
     * descendants, and the final cast throws ClassCastException if the root is not a LinearLayout.
     */
    @NonNull
    public static ModifyMobileBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so the error can name the missing view.
        int id;
        // Every failed lookup breaks out of this labeled block, skipping the return and falling
        // through to the throw. For example, if et_username is absent, only the first three
        // lookups run, id still holds R.id.et_username, and that name appears in the message.
        missingId: {
            id = R.id.bt_finish;
            Button finishButton = ViewBindings.findChildViewById(rootView, id);
            if (finishButton == null) {
                break missingId;
            }

            id = R.id.bt_get_verifycode;
            Button getVerifyCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (getVerifyCodeButton == null) {
                break missingId;
            }

            id = R.id.et_username;
            EditText usernameEdit = ViewBindings.findChildViewById(rootView, id);
            if (usernameEdit == null) {
                break missingId;
            }

            id = R.id.et_verifycode;
            EditText verifyCodeEdit = ViewBindings.findChildViewById(rootView, id);
            if (verifyCodeEdit == null) {
                break missingId;
            }

            id = R.id.iv_down_arrow;
            ImageView downArrow = ViewBindings.findChildViewById(rootView, id);
            if (downArrow == null) {
                break missingId;
            }

            id = R.id.iv_reset_username;
            ImageView resetUsernameIcon = ViewBindings.findChildViewById(rootView, id);
            if (resetUsernameIcon == null) {
                break missingId;
            }

            id = R.id.iv_reset_verifycode;
            ImageView resetVerifyCodeIcon = ViewBindings.findChildViewById(rootView, id);
            if (resetVerifyCodeIcon == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.rl_prefixnumber;
            RelativeLayout prefixNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (prefixNumberLayout == null) {
                break missingId;
            }

            id = R.id.tv_number_error;
            TextView numberErrorText = ViewBindings.findChildViewById(rootView, id);
            if (numberErrorText == null) {
                break missingId;
            }

            id = R.id.tv_prefixnumber;
            TextView prefixNumberText = ViewBindings.findChildViewById(rootView, id);
            if (prefixNumberText == null) {
                break missingId;
            }

            id = R.id.tv_warning;
            TextView warningText = ViewBindings.findChildViewById(rootView, id);
            if (warningText == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null views.
            return new ModifyMobileBinding((LinearLayout) rootView, finishButton,
                    getVerifyCodeButton, usernameEdit, verifyCodeEdit, downArrow, resetUsernameIcon,
                    resetVerifyCodeIcon, line1, line2, prefixNumberLayout, numberErrorText,
                    prefixNumberText, warningText);
        }
        // getResourceName turns the numeric id into its full name in package:id/entry form, so the
        // exception points at the layout entry rather than at a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
