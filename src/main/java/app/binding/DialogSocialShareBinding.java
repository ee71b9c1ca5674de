/*
 * Maps the dialog_social_share layout, whose root is a ConstraintLayout, to typed references for
 * four image views, two containers and a cancel text view. inflate builds the tree from the layout
 * and passes its root to bind. bind looks up seven IDs in a fixed order and returns a fully
 * populated instance. If any lookup comes back null, it throws a NullPointerException that names
 * that ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class DialogSocialShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView ivCircle;

    @NonNull
    public final ImageView ivFriend;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivTwitter;

    /**
     * Found by its own ID, layout_bottom, separately from the root that bind receives, although
     * both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutLinear;

    @NonNull
    public final TextView tvCancel;

    /**
     * Private, so instances come only from bind, after every lookup has returned a view.
     */
    private DialogSocialShareBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivCircle,
            @NonNull ImageView ivFriend, @NonNull ImageView ivImage,
            @NonNull ImageView ivTwitter, @NonNull ConstraintLayout layoutBottom,
            @NonNull LinearLayout layoutLinear, @NonNull TextView tvCancel) {
        this.root = root;
        this.ivCircle = ivCircle;
        this.ivFriend = ivFriend;
        this.ivImage = ivImage;
        this.ivTwitter = ivTwitter;
        this.layoutBottom = layoutBottom;
        this.layoutLinear = layoutLinear;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogSocialShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSocialShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout's root rather than parent; attaching happens
        // in the next step and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_social_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSocialShareBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order, and id is reassigned before each one. For example, if
            // iv_circle and iv_friend are found but iv_image is not, the break leaves id equal to
            // R.id.iv_image.
            id = R.id.iv_circle;
            ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
            if (ivCircle == null) {
                break missingId;
            }

            id = R.id.iv_friend;
            ImageView ivFriend = ViewBindings.findChildViewById(rootView, id);
            if (ivFriend == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_twitter;
            ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
            if (ivTwitter == null) {
                break missingId;
            }

            // A view with this ID that is not a ConstraintLayout makes the assignment throw
            // ClassCastException rather than the missing-ID exception.
            id = R.id.layout_bottom;
            ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_linear;
            LinearLayout layoutLinear = ViewBindings.findChildViewById(rootView, id);
            if (layoutLinear == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // All seven lookups succeeded here; the root cast throws ClassCastException if the
            // layout's root is not a ConstraintLayout.
            return new DialogSocialShareBinding((ConstraintLayout) rootView, ivCircle, ivFriend,
                    ivImage, ivTwitter, layoutBottom, layoutLinear, tvCancel);
        }
        // The numeric ID is turned into its package:type/entry resource name so the exception
        // message states which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
