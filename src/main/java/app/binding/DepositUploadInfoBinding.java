/*
 * Wraps the activity_deposit_upload_info layout so callers get typed references to its views
 * instead of repeated lookups. Either inflate overload creates the view tree and hands it to bind.
 * bind resolves each required child in a fixed order and builds nested bindings for the three
 * included sections before it calls the private constructor. If any lookup comes back null, bind
 * stops there and throws with the resource name of the missing ID, so a returned binding has every
 * field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

/**
 * View Binding for activity_deposit_upload_info.xml
 */
public final class DepositUploadInfoBinding implements ViewBinding {
    /**
     * Root of the hierarchy, returned by getRoot; bind sets it to the view it was given, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Binding for the included bottom bar, built by BottomBtnBinding.bind on the view found under
     * layout_bottom.
     */
    @NonNull
    public final BottomBtnBinding bottomBar;

    @NonNull
    public final EddaUploadInfoBinding imagesLayout;

    @NonNull
    public final TitleBinding titleBar;

    @NonNull
    public final RelativeLayout uploadLayout;

    /**
     * Holds the same object as root, since bind fills both from a cast of the same rootView.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView headText;

    @NonNull
    public final TextView subheadText;

    @NonNull
    public final TextView uploadCertificateText;

    /**
     * Only bind calls this, after every argument has been looked up and checked for null.
     */
    private DepositUploadInfoBinding(
            @NonNull RelativeLayout root,
            @NonNull NestedScrollView scrollView,
            @NonNull LinearLayout contentLayout,
            @NonNull BottomBtnBinding bottomBar,
            @NonNull EddaUploadInfoBinding imagesLayout,
            @NonNull TitleBinding titleBar,
            @NonNull RelativeLayout uploadLayout,
            @NonNull RelativeLayout rootLayout,
            @NonNull TextView headText,
            @NonNull TextView subheadText,
            @NonNull TextView uploadCertificateText
    ) {
        this.root = root;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.bottomBar = bottomBar;
        this.imagesLayout = imagesLayout;
        this.titleBar = titleBar;
        this.uploadLayout = uploadLayout;
        this.rootLayout = rootLayout;
        this.headText = headText;
        this.subheadText = subheadText;
        this.uploadCertificateText = uploadCertificateText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    @NonNull
    public static DepositUploadInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DepositUploadInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {

        // The inflater never attaches here. parent is passed only so the root's layout params come
        // from it, and attaching is left to addView below.
        View view = inflater.inflate(AppResources.LayoutRes.activity_deposit_upload_info, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DepositUploadInfoBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // Each break leaves this labeled block and skips the constructor, landing on the error
        // path after it.
        missingId: {
            id = AppResources.IdRes.bindbank;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = AppResources.IdRes.content_view;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_bottom;
            // Included layouts are fetched as plain Views and then wrapped by their own binding's
            // bind, which checks that layout's children.
            View _bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (_bottomBar == null) {
                break missingId;
            }
            BottomBtnBinding bottomBar = BottomBtnBinding.bind(_bottomBar);

            id = AppResources.IdRes.layout_images;
            View _imagesLayout = ViewBindings.findChildViewById(rootView, id);
            if (_imagesLayout == null) {
                break missingId;
            }
            EddaUploadInfoBinding imagesLayout = EddaUploadInfoBinding.bind(_imagesLayout);

            id = AppResources.IdRes.layout_title;
            View _titleBar = ViewBindings.findChildViewById(rootView, id);
            if (_titleBar == null) {
                break missingId;
            }
            TitleBinding titleBar = TitleBinding.bind(_titleBar);

            id = AppResources.IdRes.layout_upload;
            RelativeLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
            if (uploadLayout == null) {
                break missingId;
            }

            // Cast rather than looked up, because the root view itself fills this role; a root
            // that is not a RelativeLayout fails here with a ClassCastException.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = AppResources.IdRes.tv_head;
            TextView headText = ViewBindings.findChildViewById(rootView, id);
            if (headText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_subhead;
            TextView subheadText = ViewBindings.findChildViewById(rootView, id);
            if (subheadText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_upload_certificate;
            TextView uploadCertificateText = ViewBindings.findChildViewById(rootView, id);
            if (uploadCertificateText == null) {
                break missingId;
            }

            return new DepositUploadInfoBinding((RelativeLayout) rootView, scrollView, contentLayout, bottomBar, imagesLayout, titleBar, uploadLayout, rootLayout, headText, subheadText, uploadCertificateText);
        }
        // Turns the recorded ID into its full resource name, so a missing tv_head gives a message
        // ending in ":id/tv_head".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
