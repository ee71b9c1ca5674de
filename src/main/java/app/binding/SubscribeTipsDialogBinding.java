/*
 * Binds the subscribe_tips_dlg layout, a LinearLayout root that holds one image view. inflate
 * creates the view tree, and bind finds that image by id and keeps it with the root in a holder of
 * final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

// Source: res/layout/subscribe_tips_dlg.xml
public final class SubscribeTipsDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTips;

    private SubscribeTipsDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTips) {
        this.rootView = rootView;
        this.ivTips = ivTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscribeTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscribeTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. addView below attaches when asked and needs a
        // non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.subscribe_tips_dlg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscribeTipsDialogBinding bind(@NonNull View rootView) {
        // With a single lookup, a break always leaves id at iv_tips, so the only missing-view
        // message names iv_tips.
        int id;
        missingId: {
            id = AppResources.IdRes.iv_tips;
            ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
            if (ivTips == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new SubscribeTipsDialogBinding((LinearLayout) rootView, ivTips);
        }
        // getResourceName converts the id into its resource name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
