/*
 * Binds the views of the activity_news layout to typed fields, so callers reach each child without
 * doing their own lookups. Either inflate overload builds a fresh view tree and hands its root to
 * bind. bind looks up all seventeen children by ID and builds the binding, and it can also be
 * called directly on a tree inflated elsewhere. All fields are final and set once in the private
 * constructor, so a binding never changes after creation. A tree lacking any required ID fails the
 * whole bind instead of giving a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

/**
 * Every public field is non-null once an instance exists, because bind only reaches the
 * constructor after each lookup has returned a view.
 */
public final class NewsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomButtonLayout;

    @NonNull
    public final ImageView btnBookmark;

    @NonNull
    public final RelativeLayout btnShare;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView errorviewImage;

    @NonNull
    public final TextView errorviewText;

    @NonNull
    public final RelativeLayout layoutBearish;

    @NonNull
    public final RelativeLayout layoutBookmark;

    @NonNull
    public final RelativeLayout layoutBullish;

    @NonNull
    public final ImageView rdBearish;

    @NonNull
    public final ImageView rdBullish;

    @NonNull
    public final RelativeLayout retryReload;

    @NonNull
    public final TextView textBearish;

    @NonNull
    public final TextView textBullish;

    @NonNull
    public final TextView tvAnimation;

    @NonNull
    public final ProgressBar webProgressBar;

    @NonNull
    public final WebView webView;

    /**
     * Private, so instances come only from bind, which guarantees every argument passed here was
     * found in the tree.
     */
    private NewsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomButtonLayout,
                        @NonNull ImageView btnBookmark, @NonNull RelativeLayout btnShare,
                        @NonNull LinearLayout container, @NonNull ImageView errorviewImage,
                        @NonNull TextView errorviewText, @NonNull RelativeLayout layoutBearish,
                        @NonNull RelativeLayout layoutBookmark,
                        @NonNull RelativeLayout layoutBullish, @NonNull ImageView rdBearish,
                        @NonNull ImageView rdBullish, @NonNull RelativeLayout retryReload,
                        @NonNull TextView textBearish, @NonNull TextView textBullish,
                        @NonNull TextView tvAnimation, @NonNull ProgressBar webProgressBar,
                        @NonNull WebView webView) {
        this.rootView = rootView;
        this.bottomButtonLayout = bottomButtonLayout;
        this.btnBookmark = btnBookmark;
        this.btnShare = btnShare;
        this.container = container;
        this.errorviewImage = errorviewImage;
        this.errorviewText = errorviewText;
        this.layoutBearish = layoutBearish;
        this.layoutBookmark = layoutBookmark;
        this.layoutBullish = layoutBullish;
        this.rdBearish = rdBearish;
        this.rdBullish = rdBullish;
        this.retryReload = retryReload;
        this.textBearish = textBearish;
        this.textBullish = textBullish;
        this.tvAnimation = tvAnimation;
        this.webProgressBar = webProgressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of activity_news.
     *
     * @param inflater The LayoutInflater used to inflate the desired layout.
     */
    @NonNull
    public static NewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and is
        // left unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of activity_news.
     *
     * @param inflater  The LayoutInflater used to inflate the desired layout.
     * @param parent    Optional view to be the parent of the generated hierarchy (if
     *                  <em>attachToParent</em> is true).
     * @param attachToParent Whether the inflated hierarchy should be attached to
     *                       the parent view. If false, parent is only used to create
     *                       the layout params for the root view.
     */
    @NonNull
    public static NewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                      boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root rather
        // than the parent, so bind receives the RelativeLayout; a non-null parent still supplies
        // the root's layout params.
        View root = inflater.inflate(R.layout.activity_news, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to report its resource name.
        int id;
        // id is declared outside the block so that after any break it still holds the ID whose
        // lookup failed, which the code after the block turns into a readable name.
        missingId: {
            // Lookups run in field order and stop at the first absent view; for example, if
            // btn_share is missing, id is R.id.btn_share at the break and the later IDs are never
            // searched.
            id = R.id.bottom_button_layout;
            LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomButtonLayout == null) {
                break missingId;
            }

            id = R.id.btn_bookmark;
            ImageView btnBookmark = ViewBindings.findChildViewById(rootView, id);
            if (btnBookmark == null) {
                break missingId;
            }

            id = R.id.btn_share;
            RelativeLayout btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.errorview_image;
            ImageView errorviewImage = ViewBindings.findChildViewById(rootView, id);
            if (errorviewImage == null) {
                break missingId;
            }

            id = R.id.errorview_text;
            TextView errorviewText = ViewBindings.findChildViewById(rootView, id);
            if (errorviewText == null) {
                break missingId;
            }

            id = R.id.layout_bearish;
            RelativeLayout layoutBearish = ViewBindings.findChildViewById(rootView, id);
            if (layoutBearish == null) {
                break missingId;
            }

            id = R.id.layout_bookmark;
            RelativeLayout layoutBookmark = ViewBindings.findChildViewById(rootView, id);
            if (layoutBookmark == null) {
                break missingId;
            }

            id = R.id.layout_bullish;
            RelativeLayout layoutBullish = ViewBindings.findChildViewById(rootView, id);
            if (layoutBullish == null) {
                break missingId;
            }

            id = R.id.rd_bearish;
            ImageView rdBearish = ViewBindings.findChildViewById(rootView, id);
            if (rdBearish == null) {
                break missingId;
            }

            id = R.id.rd_bullish;
            ImageView rdBullish = ViewBindings.findChildViewById(rootView, id);
            if (rdBullish == null) {
                break missingId;
            }

            id = R.id.retry_reload;
            RelativeLayout retryReload = ViewBindings.findChildViewById(rootView, id);
            if (retryReload == null) {
                break missingId;
            }

            id = R.id.text_bearish;
            TextView textBearish = ViewBindings.findChildViewById(rootView, id);
            if (textBearish == null) {
                break missingId;
            }

            id = R.id.text_bullish;
            TextView textBullish = ViewBindings.findChildViewById(rootView, id);
            if (textBullish == null) {
                break missingId;
            }

            id = R.id.tv_animation;
            TextView tvAnimation = ViewBindings.findChildViewById(rootView, id);
            if (tvAnimation == null) {
                break missingId;
            }

            id = R.id.web_progress_bar;
            ProgressBar webProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (webProgressBar == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; a root of any other type
            // throws ClassCastException here instead of the missing-view error.
            return new NewsBinding((RelativeLayout) rootView, bottomButtonLayout, btnBookmark,
                    btnShare, container, errorviewImage, errorviewText, layoutBearish,
                    layoutBookmark, layoutBullish, rdBearish, rdBullish, retryReload, textBearish,
                    textBullish, tvAnimation, webProgressBar, webView);
        }
        // getResourceName gives the full package, type and entry name, so the message identifies
        // the exact missing view, for example ending in id/btn_share.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here surfaces a layout mismatch at bind time rather than as a null field access
        // later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
