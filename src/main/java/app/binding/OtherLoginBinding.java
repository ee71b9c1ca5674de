/*
 * Binds the layout_other_login layout, a LinearLayout root containing six required RelativeLayout
 * descendants, to final typed fields. inflate produces the tree and passes it to bind. bind
 * resolves the six ids in declaration order, stops at the first one that is absent, and throws a
 * NullPointerException carrying that id's resource name. container is not looked up; it is the
 * root view cast again, so it and getRoot return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class OtherLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RelativeLayout rlAccount;

    @NonNull
    public final RelativeLayout rlCode;

    @NonNull
    public final RelativeLayout rlEmail;

    @NonNull
    public final RelativeLayout rlQq;

    @NonNull
    public final RelativeLayout rlWb;

    @NonNull
    public final RelativeLayout rlWx;

    @NonNull
    public final LinearLayout container;

    private OtherLoginBinding(@NonNull LinearLayout root, @NonNull RelativeLayout rlAccount,
            @NonNull RelativeLayout rlCode, @NonNull RelativeLayout rlEmail,
            @NonNull RelativeLayout rlQq, @NonNull RelativeLayout rlWb,
            @NonNull RelativeLayout rlWx, @NonNull LinearLayout container) {
        this.root = root;
        this.rlAccount = rlAccount;
        this.rlCode = rlCode;
        this.rlEmail = rlEmail;
        this.rlQq = rlQq;
        this.rlWb = rlWb;
        this.rlWx = rlWx;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static OtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout attributes yield no LayoutParams, and the returned
        // view is unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to build LayoutParams. Attachment is done by the
        // addView below when asked, so attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(AppResources.layout.layout_other_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherLoginBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId:
        {
            id = AppResources.id.rl_account;
            // The lookups run in a fixed order: rl_account, rl_code, rl_email, rl_qq, rl_wb,
            // rl_wx. If rl_email is the first one absent, rl_account and rl_code have already been
            // found, and they are dropped when the error is thrown.
            RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
            if (rlAccount == null) {
                break missingId;
            }

            id = AppResources.id.rl_code;
            RelativeLayout rlCode = ViewBindings.findChildViewById(rootView, id);
            if (rlCode == null) {
                break missingId;
            }

            id = AppResources.id.rl_email;
            RelativeLayout rlEmail = ViewBindings.findChildViewById(rootView, id);
            if (rlEmail == null) {
                break missingId;
            }

            id = AppResources.id.rl_qq;
            RelativeLayout rlQq = ViewBindings.findChildViewById(rootView, id);
            if (rlQq == null) {
                break missingId;
            }

            id = AppResources.id.rl_wb;
            RelativeLayout rlWb = ViewBindings.findChildViewById(rootView, id);
            if (rlWb == null) {
                break missingId;
            }

            id = AppResources.id.rl_wx;
            RelativeLayout rlWx = ViewBindings.findChildViewById(rootView, id);
            if (rlWx == null) {
                break missingId;
            }

            // This cast happens only after all six children are found, so a root that is not a
            // LinearLayout surfaces as a ClassCastException rather than a missing-view error.
            LinearLayout container = (LinearLayout) rootView;

            return new OtherLoginBinding((LinearLayout) rootView, rlAccount, rlCode, rlEmail, rlQq,
                    rlWb, rlWx, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
