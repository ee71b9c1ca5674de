/*
 * Wraps the dialog_get_authorized layout so callers get seven typed child views as final fields
 * instead of looking each one up. Both inflate overloads end in bind, and bind is the only caller
 * of the private constructor. bind finds every child under the root, then either builds the
 * binding or throws with the name of the first missing ID. The binding holds nothing but these
 * view references, fixed at construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogGetAuthorizedBinding implements ViewBinding {
    /**
     * Private and returned by getRoot, whose return type is narrowed from ViewBinding's View to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView tipsIcon;

    @NonNull
    public final TextView goAuthorizedText;

    @NonNull
    public final TextView title1;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextView vestingInstrument;

    private DialogGetAuthorizedBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView imageView1,
            @NonNull ImageView imageView2, @NonNull ImageView tipsIcon,
            @NonNull TextView goAuthorizedText, @NonNull TextView title1, @NonNull TextView title2,
            @NonNull TextView vestingInstrument) {
        this.rootLayout = rootLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.tipsIcon = tipsIcon;
        this.goAuthorizedText = goAuthorizedText;
        this.title1 = title1;
        this.title2 = title2;
        this.vestingInstrument = vestingInstrument;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Same as the three-argument overload with a null parent and false, so the root is inflated
     * with no parent to build its layout params from and is not attached.
     */
    @NonNull
    public static DialogGetAuthorizedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGetAuthorizedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. parent is passed only so the root's layout params
        // can be built from it, and addView below does the attaching, so attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.dialog_get_authorized, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGetAuthorizedBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = AppResources.IdRes.imageView1;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and returns the first match in child order. Its generic result is assigned
            // to ImageView, so another widget type under this ID throws ClassCastException.
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = AppResources.IdRes.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_tips;
            ImageView tipsIcon = ViewBindings.findChildViewById(rootView, id);
            if (tipsIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_go_authorized;
            TextView goAuthorizedText = ViewBindings.findChildViewById(rootView, id);
            if (goAuthorizedText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_title1;
            TextView title1 = ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_title2;
            TextView title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_vesting_instrument;
            TextView vestingInstrument = ViewBindings.findChildViewById(rootView, id);
            if (vestingInstrument == null) {
                break missingId;
            }

            // A layout whose root is not a LinearLayout throws ClassCastException here, and only
            // after every child was found.
            return new DialogGetAuthorizedBinding((LinearLayout) rootView, imageView1, imageView2,
                    tipsIcon, goAuthorizedText, title1, title2, vestingInstrument);
        }
        // id still holds the last ID tried, which is the one that came back null. For example, if
        // tv_title1 and tv_title2 are both absent, the break at tv_title1 fires first and only
        // that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
