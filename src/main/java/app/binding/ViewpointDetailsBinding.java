/*
 * Inflates or wraps the activity_viewpoint_details layout and exposes eleven of its children as
 * typed fields: three buttons, a grid, a shaped avatar image, two linear layouts and four text
 * views. The inflate overloads create the view without attaching it, add it to a parent only on
 * request, and then call bind. bind resolves the ids in a fixed order from btn_attention to
 * tv_post_time2 and builds the binding only if none of them is absent. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;
import com.meg7.widget.CustomShapeImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the activity_viewpoint_details layout.
 */
public final class ViewpointDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button attentionButton;

    @NonNull
    public final GridView gridView;

    /**
     * Typed as CustomShapeImageView from com.meg7.widget, so the view under iv_news_avatar2 must
     * be of that class for the typed lookup to succeed.
     */
    @NonNull
    public final CustomShapeImageView newsAvatar;

    @NonNull
    public final LinearLayout gridLayout;

    @NonNull
    public final LinearLayout infoLayout;

    /**
     * rd_dislike2 and rd_like2 are looked up as Button, like btn_attention.
     */
    @NonNull
    public final Button dislikeButton;

    @NonNull
    public final Button likeButton;

    @NonNull
    public final TextView friendNickText;

    @NonNull
    public final TextView postContentText;

    @NonNull
    public final TextView postSourceText;

    @NonNull
    public final TextView postTimeText;

    /**
     * Private, so bind is the only caller and each argument has already passed its null check.
     */
    private ViewpointDetailsBinding(@NonNull LinearLayout root,
                                    @NonNull Button attentionButton,
                                    @NonNull GridView gridView,
                                    @NonNull CustomShapeImageView newsAvatar,
                                    @NonNull LinearLayout gridLayout,
                                    @NonNull LinearLayout infoLayout,
                                    @NonNull Button dislikeButton,
                                    @NonNull Button likeButton,
                                    @NonNull TextView friendNickText,
                                    @NonNull TextView postContentText,
                                    @NonNull TextView postSourceText,
                                    @NonNull TextView postTimeText) {
        this.root = root;
        this.attentionButton = attentionButton;
        this.gridView = gridView;
        this.newsAvatar = newsAvatar;
        this.gridLayout = gridLayout;
        this.infoLayout = infoLayout;
        this.dislikeButton = dislikeButton;
        this.likeButton = likeButton;
        this.friendNickText = friendNickText;
        this.postContentText = postContentText;
        this.postSourceText = postSourceText;
        this.postTimeText = postTimeText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewpointDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewpointDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource is activity_viewpoint_details, not a name derived from the class
        // name, so renaming either side requires updating this line.
        View root = inflater.inflate(AppResources.LayoutRes.activity_viewpoint_details, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewpointDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Breaks out with the id of the first required view that is missing.
        missingId : {
            id = AppResources.IdRes.btn_attention;
            // The assignment throws ClassCastException if the id belongs to a view of another type. Only
            // a null result counts as missing.
            Button attentionButton = ViewBindings.findChildViewById(rootView, id);
            if (attentionButton == null) {
                break missingId;
            }

            // Example: if btn_attention is found but gridview2 is absent, the break leaves id at
            // gridview2 and the message names gridview2.
            id = AppResources.IdRes.gridview2;
            GridView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            // Runs only after the button and grid are found; each later lookup likewise depends on
            // every earlier one succeeding.
            id = AppResources.IdRes.iv_news_avatar2;
            CustomShapeImageView newsAvatar = ViewBindings.findChildViewById(rootView, id);
            if (newsAvatar == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_gridview;
            LinearLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
            if (gridLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_info2;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.rd_dislike2;
            Button dislikeButton = ViewBindings.findChildViewById(rootView, id);
            if (dislikeButton == null) {
                break missingId;
            }

            id = AppResources.IdRes.rd_like2;
            Button likeButton = ViewBindings.findChildViewById(rootView, id);
            if (likeButton == null) {
                break missingId;
            }

            // The four text lookups run in the order nick, content, source, time; when several are
            // missing, the nick id is reported first.
            id = AppResources.IdRes.tv_friend_nick2;
            TextView friendNickText = ViewBindings.findChildViewById(rootView, id);
            if (friendNickText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_post_content2;
            TextView postContentText = ViewBindings.findChildViewById(rootView, id);
            if (postContentText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_post_source2;
            TextView postSourceText = ViewBindings.findChildViewById(rootView, id);
            if (postSourceText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_post_time2;
            TextView postTimeText = ViewBindings.findChildViewById(rootView, id);
            if (postTimeText == null) {
                break missingId;
            }

            // The root cast runs after all eleven lookups, so a root that is not a LinearLayout
            // throws ClassCastException rather than the missing-view error.
            return new ViewpointDetailsBinding((LinearLayout) rootView, attentionButton, gridView,
                    newsAvatar, gridLayout, infoLayout, dislikeButton, likeButton, friendNickText,
                    postContentText, postSourceText, postTimeText);
        }
        // getResourceName expands the numeric id into package:id/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
