/*
 * Binds a vertical pull-to-refresh header whose views are inflated straight into a container the
 * caller supplies. Unlike the other bindings, its root is not the layout's own top view but
 * whatever view is passed to bind. The inflate path adds the layout's content to the parent and
 * then binds the parent itself. bind looks up the frame, the failure text and view, the image, the
 * progress bar and two text views in turn, and throws on the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class PullToRefreshHeaderBinding2 implements ViewBinding {
    /**
     * Typed as plain View because it is whatever container was passed to bind, not a fixed layout
     * root.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final FrameLayout flInner;
    @NonNull
    public final TextView pullToRefreshFailText;
    @NonNull
    public final ImageView pullToRefreshImage;
    @NonNull
    public final ProgressBar pullToRefreshProgress;
    @NonNull
    public final TextView pullToRefreshSubText;
    @NonNull
    public final TextView pullToRefreshText;
    @NonNull
    public final LinearLayout pullToRefreshFailView;
    /**
     * Parameter order differs from field order: failView comes right after failText. bind passes
     * its arguments in this constructor's order, so both must change together.
     */
    private PullToRefreshHeaderBinding2(@NonNull View rootView, @NonNull FrameLayout flInner, @NonNull TextView pullToRefreshFailText, @NonNull LinearLayout pullToRefreshFailView, @NonNull ImageView pullToRefreshImage, @NonNull ProgressBar pullToRefreshProgress, @NonNull TextView pullToRefreshSubText, @NonNull TextView pullToRefreshText) {
        this.rootView = rootView;
        this.flInner = flInner;
        this.pullToRefreshFailText = pullToRefreshFailText;
        this.pullToRefreshFailView = pullToRefreshFailView;
        this.pullToRefreshImage = pullToRefreshImage;
        this.pullToRefreshProgress = pullToRefreshProgress;
        this.pullToRefreshSubText = pullToRefreshSubText;
        this.pullToRefreshText = pullToRefreshText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    // Inflates the layout directly into the parent and binds against the parent.
    @NonNull
    public static PullToRefreshHeaderBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parameter is annotated non-null but is still checked at runtime, so a null parent
        // fails with an explicit message.
        if (parent != null) {
            // Giving a non-null root attaches the inflated content to parent, and the inflater
            // then returns parent itself. That is why the result is ignored and parent is bound.
            inflater.inflate(AppResources.LayoutRes.pull_to_refresh_header_vertical, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static PullToRefreshHeaderBinding2 bind(@NonNull View rootView) {
        // Each lookup searches rootView's children in turn and takes the first match. If the
        // container already holds other views with these ids, those earlier views are the ones
        // bound.
        int id = AppResources.IdRes.fl_inner;
        FrameLayout flInner = ViewBindings.findChildViewById(rootView, id);
        if (flInner != null) {
            id = AppResources.IdRes.pull_to_refresh_fail_text;
            TextView pullToRefreshFailText = ViewBindings.findChildViewById(rootView, id);
            if (pullToRefreshFailText != null) {
                id = AppResources.IdRes.pull_to_refresh_fail_view;
                LinearLayout pullToRefreshFailView = ViewBindings.findChildViewById(rootView, id);
                if (pullToRefreshFailView != null) {
                    id = AppResources.IdRes.pull_to_refresh_image;
                    ImageView pullToRefreshImage = ViewBindings.findChildViewById(rootView, id);
                    if (pullToRefreshImage != null) {
                        id = AppResources.IdRes.pull_to_refresh_progress;
                        ProgressBar pullToRefreshProgress = ViewBindings.findChildViewById(rootView, id);
                        if (pullToRefreshProgress != null) {
                            id = AppResources.IdRes.pull_to_refresh_sub_text;
                            TextView pullToRefreshSubText = ViewBindings.findChildViewById(rootView, id);
                            if (pullToRefreshSubText != null) {
                                id = AppResources.IdRes.pull_to_refresh_text;
                                TextView pullToRefreshText = ViewBindings.findChildViewById(rootView, id);
                                if (pullToRefreshText != null) {
                                    return new PullToRefreshHeaderBinding2(rootView, flInner, pullToRefreshFailText, pullToRefreshFailView, pullToRefreshImage, pullToRefreshProgress, pullToRefreshSubText, pullToRefreshText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the lookup that failed, for example pull_to_refresh_image when the frame and
        // both failure views were found but the image was not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
