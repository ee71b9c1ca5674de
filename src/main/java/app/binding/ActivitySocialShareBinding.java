/*
 * Maps the activity_social_share layout to typed view references. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up fourteen child views by ID and either
 * returns an instance holding all of them or throws. The lookups run in a fixed order and stop at
 * the first ID that is not found, so each failure reports exactly one ID. An instance stores only
 * the references fixed at construction and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

/**
 * Each public field is final and set from a non-null lookup result, so callers can read them
 * without null checks once bind has returned.
 */
public final class ActivitySocialShareBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind casts the view it receives to LinearLayout, so the layout's
     * root must be of that type.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivCircle;

    @NonNull
    public final ImageView ivFriend;

    @NonNull
    public final ImageView ivSave;

    @NonNull
    public final ImageView ivTwitter;

    @NonNull
    public final RadioGroup layoutChooseType;

    @NonNull
    public final RelativeLayout layoutContent;

    /**
     * Found under ID rb_1, and radioButton2 under rb_2, so these field names do not match their
     * layout IDs.
     */
    @NonNull
    public final RadioButton radioButton1;

    @NonNull
    public final RadioButton radioButton2;

    @NonNull
    public final TextView tvCancel;

    /**
     * Typed as AppCompatTextView: a view with ID tv_share_tips of an unrelated type makes the
     * assignment in bind throw ClassCastException, not the missing-ID exception.
     */
    @NonNull
    public final AppCompatTextView tvShareTips;

    @NonNull
    public final View viewDivideCircle;

    @NonNull
    public final View viewDivideFriend;

    @NonNull
    public final View viewDivideSave;

    /**
     * Private, so within this class only bind creates instances, and it does so after all of its
     * lookups have succeeded.
     */
    private ActivitySocialShareBinding(@NonNull LinearLayout root,
            @NonNull CardView cardView, @NonNull ImageView ivCircle,
            @NonNull ImageView ivFriend, @NonNull ImageView ivSave,
            @NonNull ImageView ivTwitter, @NonNull RadioGroup layoutChooseType,
            @NonNull RelativeLayout layoutContent, @NonNull RadioButton radioButton1,
            @NonNull RadioButton radioButton2, @NonNull TextView tvCancel,
            @NonNull AppCompatTextView tvShareTips, @NonNull View viewDivideCircle,
            @NonNull View viewDivideFriend, @NonNull View viewDivideSave) {
        this.root = root;
        this.cardView = cardView;
        this.ivCircle = ivCircle;
        this.ivFriend = ivFriend;
        this.ivSave = ivSave;
        this.ivTwitter = ivTwitter;
        this.layoutChooseType = layoutChooseType;
        this.layoutContent = layoutContent;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.tvCancel = tvCancel;
        this.tvShareTips = tvShareTips;
        this.viewDivideCircle = viewDivideCircle;
        this.viewDivideFriend = viewDivideFriend;
        this.viewDivideSave = viewDivideSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Passes no parent, so the inflated root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivitySocialShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is then called on it.
     */
    @NonNull
    public static ActivitySocialShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so parent only supplies layout params and the call
        // returns the layout's own root rather than parent; that root is what bind expects, and
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_social_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySocialShareBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a lookup fails it still holds the ID that was not found.
        int id;
        // A break anywhere in this labeled block skips the return and falls through to the throw
        // after it.
        missingId: {
            // The order of these lookups decides which missing ID is reported. For example, if
            // card_view is found but iv_circle is not, the break at the second check leaves id
            // equal to R.id.iv_circle.
            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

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

            id = R.id.iv_save;
            ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
            if (ivSave == null) {
                break missingId;
            }

            id = R.id.iv_twitter;
            ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
            if (ivTwitter == null) {
                break missingId;
            }

            id = R.id.layout_choose_type;
            RadioGroup layoutChooseType = ViewBindings.findChildViewById(rootView, id);
            if (layoutChooseType == null) {
                break missingId;
            }

            id = R.id.layout_content;
            RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.rb_1;
            RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton1 == null) {
                break missingId;
            }

            id = R.id.rb_2;
            RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton2 == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_share_tips;
            AppCompatTextView tvShareTips = ViewBindings.findChildViewById(rootView, id);
            if (tvShareTips == null) {
                break missingId;
            }

            id = R.id.view_divide_circle;
            View viewDivideCircle = ViewBindings.findChildViewById(rootView, id);
            if (viewDivideCircle == null) {
                break missingId;
            }

            id = R.id.view_divide_friend;
            View viewDivideFriend = ViewBindings.findChildViewById(rootView, id);
            if (viewDivideFriend == null) {
                break missingId;
            }

            id = R.id.view_divide_save;
            View viewDivideSave = ViewBindings.findChildViewById(rootView, id);
            if (viewDivideSave == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups have returned non-null; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new ActivitySocialShareBinding((LinearLayout) rootView, cardView, ivCircle,
                    ivFriend, ivSave, ivTwitter, layoutChooseType, layoutContent, radioButton1,
                    radioButton2, tvCancel, tvShareTips, viewDivideCircle, viewDivideFriend,
                    viewDivideSave);
        }
        // Turns the numeric ID into its package:type/entry resource name so the message shows a
        // readable ID instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces here as a NullPointerException rather than as a null field, so
        // binding either yields a complete object or fails immediately.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
