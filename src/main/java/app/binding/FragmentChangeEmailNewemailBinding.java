/*
 * Binds fragment_change_email_newemail, giving typed access to three views: an AppCompatTextView
 * under btn_ok, an EditText under et_mail and a TextView under tv_error_message. inflate builds
 * the layout without attaching it and may add it to a parent before calling bind. bind requires a
 * LinearLayout root and all three IDs. If any ID is missing, it throws a NullPointerException
 * carrying that ID's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class FragmentChangeEmailNewemailBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    /**
     * The view under btn_ok must be an AppCompatTextView or a subclass of it; any other class
     * fails the cast applied to the lookup result in bind.
     */
    @androidx.annotation.NonNull
    public final AppCompatTextView btnOk;

    @androidx.annotation.NonNull
    public final EditText etMail;

    @androidx.annotation.NonNull
    public final TextView tvErrorMessage;

    private FragmentChangeEmailNewemailBinding(@androidx.annotation.NonNull LinearLayout root,
            @androidx.annotation.NonNull AppCompatTextView btnOk,
            @androidx.annotation.NonNull EditText etMail,
            @androidx.annotation.NonNull TextView tvErrorMessage) {
        this.root = root;
        this.btnOk = btnOk;
        this.etMail = etMail;
        this.tvErrorMessage = tvErrorMessage;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static FragmentChangeEmailNewemailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches, so the layout root, not the parent, is what reaches bind. A true
     * attachToParent with a null parent makes addView throw a NullPointerException.
     */
    @androidx.annotation.NonNull
    public static FragmentChangeEmailNewemailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_change_email_newemail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentChangeEmailNewemailBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Lookups run in the order btn_ok, et_mail, tv_error_message. The first null breaks out
        // with id still set to that lookup; for example, a missing et_mail is reported even when
        // tv_error_message is also missing.
        missingId: {
            id = R.id.btn_ok;
            AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.et_mail;
            EditText etMail = ViewBindings.findChildViewById(rootView, id);
            if (etMail == null) {
                break missingId;
            }

            id = R.id.tv_error_message;
            TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorMessage == null) {
                break missingId;
            }

            // All three children were found before this point. Only the root cast can still fail
            // here, with ClassCastException if the root is not a LinearLayout.
            return new FragmentChangeEmailNewemailBinding((LinearLayout) rootView, btnOk, etMail,
                    tvErrorMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
