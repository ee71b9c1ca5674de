/*
 * Binds a pull-to-refresh header layout that is inflated straight into a caller-supplied parent,
 * so the binding's root is that parent rather than a new view. inflate attaches the layout and
 * then passes the parent to bind, which finds the three children and returns the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class PullToRefreshHeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout flInner;

    @NonNull
    public final ImageView pullToRefreshImage;

    @NonNull
    public final ProgressBar pullToRefreshProgress;

    private PullToRefreshHeaderBinding(@NonNull View rootView,
                                       @NonNull FrameLayout flInner,
                                       @NonNull ImageView pullToRefreshImage,
                                       @NonNull ProgressBar pullToRefreshProgress) {
        this.rootView = rootView;
        this.flInner = flInner;
        this.pullToRefreshImage = pullToRefreshImage;
        this.pullToRefreshProgress = pullToRefreshProgress;
    }

    /**
     * Returns the parent given to inflate, or whatever view was passed to bind, typed as plain
     * View because no cast is applied.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                    @NonNull ViewGroup parent) {
        // The annotation is not enforced at runtime, so this check makes a null parent fail here
        // with the message "parent" before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout to parent, so the children are then
        // searched for under parent itself.
        inflater.inflate(R.layout.pull_to_refresh_header_horizontal, parent);
        return bind(parent);
    }

    @NonNull
    public static PullToRefreshHeaderBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to report its resource name.
        int id;
        missingId: {
            id = R.id.fl_inner;
            FrameLayout flInner = ViewBindings.findChildViewById(rootView, id);
            if (flInner == null) {
                break missingId;
            }

            id = R.id.pull_to_refresh_image;
            ImageView pullToRefreshImage = ViewBindings.findChildViewById(rootView, id);
            if (pullToRefreshImage == null) {
                break missingId;
            }

            id = R.id.pull_to_refresh_progress;
            ProgressBar pullToRefreshProgress = ViewBindings.findChildViewById(rootView, id);
            if (pullToRefreshProgress == null) {
                break missingId;
            }

            // rootView is stored uncast, so any View can act as the root, unlike the layout-root
            // casts in the other bindings.
            return new PullToRefreshHeaderBinding(rootView, flInner, pullToRefreshImage,
                    pullToRefreshProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
