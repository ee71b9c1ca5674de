/*
 * Binds the views of one inflated item layout to typed fields, so callers can reach them without
 * repeated lookups. Both inflate overloads end in bind, and callers may also call bind on a view
 * they already hold. bind resolves each child by resource id in a fixed order and either returns a
 * binding holding all six views or throws. The instance keeps no state beyond these final
 * references, all set at construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class ItemMessageClassificationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivGdIcon;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final RelativeLayout layoutImages;

    @NonNull
    public final ImageView layoutRight;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    private ItemMessageClassificationBinding(@NonNull FrameLayout rootView,
        @NonNull ImageView ivGdIcon, @NonNull LinearLayout layoutContent,
        @NonNull RelativeLayout layoutImages, @NonNull ImageView layoutRight, @NonNull TextView tvTip,
        @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivGdIcon = ivGdIcon;
        this.layoutContent = layoutContent;
        this.layoutImages = layoutImages;
        this.layoutRight = layoutRight;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageClassificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageClassificationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root receives layout params suited to it. Attaching
        // stays false so inflate returns the layout's own root, which bind needs, rather than the
        // parent.
        View root = inflater.inflate(AppResources.LayoutRes.item_message_classification, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageClassificationBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = AppResources.IdRes.iv_gd_icon;
            ImageView ivGdIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGdIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_images;
            RelativeLayout layoutImages = ViewBindings.findChildViewById(rootView, id);
            if (layoutImages == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_right;
            ImageView layoutRight = ViewBindings.findChildViewById(rootView, id);
            if (layoutRight == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout; any other root type throws
            // ClassCastException here, after all six lookups have succeeded.
            return new ItemMessageClassificationBinding((FrameLayout) rootView, ivGdIcon, layoutContent,
                    layoutImages, layoutRight, tvTip, tvTitle);
        }
        // id still holds the lookup that failed, because each check breaks before the next
        // assignment. For example, if both layout_content and tv_tip are absent, only
        // layout_content is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
