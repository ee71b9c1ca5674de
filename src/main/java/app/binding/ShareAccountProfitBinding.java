/*
 * Binds the layout_share_my_account_profit layout, whose root is a CardView, to ten typed, final
 * view fields. The inflate overloads build the tree and delegate to bind, which resolves each
 * descendant by id in declaration order. bind returns a binding only when every descendant is
 * found. A missing id ends the lookups at once and is reported by resource name in a
 * NullPointerException. Field types must match the views in the layout, because each lookup result
 * is cast to the declared type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ShareAccountProfitBinding implements ViewBinding {
    /**
     * This root is returned by getRoot, and bind casts rootView to CardView to fill it, unlike the
     * bindings here whose root is a LinearLayout or FrameLayout.
     */
    @NonNull
    private final CardView root;

    @NonNull
    public final ImageView appSloganImage;

    /**
     * Declared as CircleImageView, so the view with id iv_account_avatar must be that type or a
     * subclass; a plain ImageView there fails with a ClassCastException in bind.
     */
    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView contentImage;

    @NonNull
    public final ImageView topImage;

    @NonNull
    public final ConstraintLayout userLayout;

    @NonNull
    public final TextView contentTopText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final AppCompatTextView rateText;

    @NonNull
    public final TextView userNameText;

    private ShareAccountProfitBinding(@NonNull CardView root, @NonNull ImageView appSloganImage,
            @NonNull CircleImageView avatarImage, @NonNull ImageView backImage,
            @NonNull ImageView contentImage, @NonNull ImageView topImage,
            @NonNull ConstraintLayout userLayout, @NonNull TextView contentTopText,
            @NonNull TextView dateText, @NonNull AppCompatTextView rateText,
            @NonNull TextView userNameText) {
        this.root = root;
        this.appSloganImage = appSloganImage;
        this.avatarImage = avatarImage;
        this.backImage = backImage;
        this.contentImage = contentImage;
        this.topImage = topImage;
        this.userLayout = userLayout;
        this.contentTopText = contentTopText;
        this.dateText = dateText;
        this.rateText = rateText;
        this.userNameText = userNameText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static ShareAccountProfitBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent no LayoutParams are derived for the CardView root, and the result is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareAccountProfitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but with attach set to false lets the LayoutParams come from
        // parent. addView then attaches the view only on request and needs a non-null parent.
        View root = inflater.inflate(AppResources.layout.layout_share_my_account_profit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareAccountProfitBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId:
        {
            id = AppResources.id.iv_account_app_slogan;
            // Each findChildViewById call searches only the descendants of rootView. The
            // assignment casts the result, so a view of the wrong type at a found id throws
            // ClassCastException instead of the missing-view error.
            ImageView appSloganImage = ViewBindings.findChildViewById(rootView, id);
            if (appSloganImage == null) {
                break missingId;
            }

            id = AppResources.id.iv_account_avatar;
            CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = AppResources.id.iv_account_back;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = AppResources.id.iv_account_content_img;
            ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
            if (contentImage == null) {
                break missingId;
            }

            id = AppResources.id.iv_account_top_img;
            ImageView topImage = ViewBindings.findChildViewById(rootView, id);
            if (topImage == null) {
                break missingId;
            }

            id = AppResources.id.layout_account_user;
            ConstraintLayout userLayout = ViewBindings.findChildViewById(rootView, id);
            if (userLayout == null) {
                break missingId;
            }

            id = AppResources.id.tv_account_content_top;
            TextView contentTopText = ViewBindings.findChildViewById(rootView, id);
            if (contentTopText == null) {
                break missingId;
            }

            id = AppResources.id.tv_account_date;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = AppResources.id.tv_account_rate;
            AppCompatTextView rateText = ViewBindings.findChildViewById(rootView, id);
            if (rateText == null) {
                break missingId;
            }

            id = AppResources.id.tv_account_user_name;
            TextView userNameText = ViewBindings.findChildViewById(rootView, id);
            if (userNameText == null) {
                break missingId;
            }

            // The CardView cast comes last, after all ten lookups succeed; a root of another type
            // throws ClassCastException here.
            return new ShareAccountProfitBinding((CardView) rootView, appSloganImage, avatarImage,
                    backImage, contentImage, topImage, userLayout, contentTopText, dateText,
                    rateText, userNameText);
        }
        // Reached only by a break, with id holding the last id assigned. For example, if only
        // tv_account_date is absent, the seven earlier lookups succeed and the message names
        // tv_account_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
