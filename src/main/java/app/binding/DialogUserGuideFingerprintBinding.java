/*
 * Binds the dialog_user_guide_fingerprint layout, whose root must be a RelativeLayout, and exposes
 * its two TextViews as fields. inflate creates the view and hands it to bind. bind returns an
 * instance only when both tv_gosetting and tv_know exist under the root; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class DialogUserGuideFingerprintBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    @androidx.annotation.NonNull
    public final TextView tvGosetting;

    @androidx.annotation.NonNull
    public final TextView tvKnow;

    private DialogUserGuideFingerprintBinding(@androidx.annotation.NonNull RelativeLayout root,
            @androidx.annotation.NonNull TextView tvGosetting,
            @androidx.annotation.NonNull TextView tvKnow) {
        this.root = root;
        this.tvGosetting = tvGosetting;
        this.tvKnow = tvKnow;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static DialogUserGuideFingerprintBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on it.
     * Inflation never attaches by itself, so the view passed to bind is always the layout root,
     * whether or not it was added to a parent.
     */
    @androidx.annotation.NonNull
    public static DialogUserGuideFingerprintBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_user_guide_fingerprint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogUserGuideFingerprintBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // tv_gosetting is checked before tv_know, so if both are missing only tv_gosetting is
        // named in the exception.
        missingId: {
            id = R.id.tv_gosetting;
            TextView tvGosetting = ViewBindings.findChildViewById(rootView, id);
            if (tvGosetting == null) {
                break missingId;
            }

            id = R.id.tv_know;
            TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
            if (tvKnow == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a RelativeLayout, even
            // after both children were found.
            return new DialogUserGuideFingerprintBinding((RelativeLayout) rootView, tvGosetting, tvKnow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
