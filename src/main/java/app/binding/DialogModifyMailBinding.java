/*
 * Binds a layout whose LinearLayout root holds one required EditText with id et_mail. inflate
 * produces the tree, and bind checks that single id before building the instance, throwing a
 * NullPointerException that names the id when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;

public final class DialogModifyMailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final EditText etMail;

    private DialogModifyMailBinding(@NonNull LinearLayout root, @NonNull EditText etMail) {
        this.root = root;
        this.etMail = etMail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogModifyMailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogModifyMailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is the layout root. Attaching happens
        // just below and needs a non-null parent.
        View view = inflater.inflate(LayoutRes.dialog_modify_mail_new, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogModifyMailBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view can be reported by name.
        int id;
        missingId: {
            id = IdRes.et_mail;
            EditText etMail = ViewBindings.findChildViewById(rootView, id);
            if (etMail == null) {
                break missingId;
            }

            // Reached only when et_mail was found. The root cast throws ClassCastException if the
            // layout's top element is not a LinearLayout.
            return new DialogModifyMailBinding((LinearLayout) rootView, etMail);
        }
        // With a single lookup, id here can only be et_mail's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
