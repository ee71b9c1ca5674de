/*
 * Binds the top tips layout, a ConstraintLayout with a notification icon, a detail text and a tip
 * text, to typed fields. inflate and inflateAndAttach inflate the layout and end in bind, which
 * may also be given a view inflated elsewhere. bind resolves iv_notification, tv_detail and tv_tip
 * in that order and returns a binding only when all three exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class TopTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView notificationImage;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView tipText;

    private TopTipsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView notificationImage, @NonNull TextView detailText, @NonNull TextView tipText) {
        this.rootView = rootView;
        this.notificationImage = notificationImage;
        this.detailText = detailText;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static TopTipsBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets layout parameters be built from the parent while the
        // explicit addView below decides attachment.
        View root = inflater.inflate(AppResources.LayoutRes.layout_top_tips, parent, false);
        // addView is called on parent directly, so a true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopTipsBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // id is set before each lookup, so a null result leaves it at the failing id; if tv_detail
        // is missing, tv_tip is never searched and the error names tv_detail.
        missingId: {
            id = AppResources.IdRes.iv_notification;
            ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
            if (notificationImage != null) {
                id = AppResources.IdRes.tv_detail;
                TextView detailText = ViewBindings.findChildViewById(rootView, id);
                if (detailText != null) {
                    id = AppResources.IdRes.tv_tip;
                    TextView tipText = ViewBindings.findChildViewById(rootView, id);
                    if (tipText != null) {
                        return new TopTipsBinding((ConstraintLayout) rootView, notificationImage, detailText, tipText);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
