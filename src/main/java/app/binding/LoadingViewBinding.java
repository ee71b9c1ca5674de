/*
 * Turns the layout_default_loading_view layout into typed references to its views. Both inflate
 * methods build the tree and hand its root to bind. bind looks up seven children by id in a fixed
 * order and stops at the first absent one, whose resource name then goes into a
 * NullPointerException. The root RelativeLayout is exposed both by getRoot and by the public
 * errorLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class LoadingViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView errorButton;

    /**
     * Filled in bind by casting the root, not by an id lookup, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout errorLayout;

    @NonNull
    public final RelativeLayout errorContainer;

    @NonNull
    public final ImageView errorImage;

    @NonNull
    public final LinearLayout loadingContainer;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final TextView errorText;

    /**
     * Private; bind is the only caller, and it passes only views it has already found.
     */
    private LoadingViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView errorButton,
        @NonNull RelativeLayout errorLayout, @NonNull RelativeLayout errorContainer,
        @NonNull ImageView errorImage, @NonNull LinearLayout loadingContainer,
        @NonNull TextView loadingText, @NonNull ProgressBar loadingView,
        @NonNull TextView errorText) {
        this.rootView = rootView;
        this.errorButton = errorButton;
        this.errorLayout = errorLayout;
        this.errorContainer = errorContainer;
        this.errorImage = errorImage;
        this.loadingContainer = loadingContainer;
        this.loadingText = loadingText;
        this.loadingView = loadingView;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passes false so the returned view is the inflated root itself, which bind then searches.
        // A given parent only supplies layout params, and attaching is done separately below.
        View root = inflater.inflate(AppResources.LayoutRes.layout_default_loading_view, parent, false);
        // A true attachToParent needs a non-null parent, or this addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Only the first absent id in this order is reported. Example: if error_button and
        // errorview_error_container exist but errorview_image does not, the break leaves id equal
        // to errorview_image and the remaining lookups are skipped.
        missingId: {
            id = AppResources.IdRes.error_button;
            TextView errorButton = ViewBindings.findChildViewById(rootView, id);
            if (errorButton == null) {
                break missingId;
            }

            // No id is assigned because nothing is looked up. A root of another type throws
            // ClassCastException here, before any missing-view message could be built.
            RelativeLayout errorLayout = (RelativeLayout) rootView;

            id = AppResources.IdRes.errorview_error_container;
            RelativeLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) {
                break missingId;
            }

            id = AppResources.IdRes.errorview_image;
            ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
            if (errorImage == null) {
                break missingId;
            }

            id = AppResources.IdRes.errorview_loading_container;
            LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }

            id = AppResources.IdRes.errorview_loading_text;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            id = AppResources.IdRes.errorview_loading_view;
            // The found view is assigned to a ProgressBar variable. A view with this id of another
            // type fails there with ClassCastException rather than breaking to the message below.
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = AppResources.IdRes.errorview_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            return new LoadingViewBinding((RelativeLayout) rootView, errorButton, errorLayout,
                errorContainer, errorImage, loadingContainer, loadingText, loadingView, errorText);
        }
        // id still holds the id of the lookup that returned null, and getResourceName gives its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
